/*
 * One-argument function whose three stored values are cast according to kind. Kinds 0 and 1 treat
 * the argument as a c_2 and the values as d_2 references. Any other kind treats them as a
 * CoroutineScope, a String and a CommentViewModel, and a mismatched value throws
 * ClassCastException at the cast.
 */
package ui.compose2

import Z1.b_2
import Z1.c_2
import Z1.d_2
import Z1.e_2
import Z1.o_2
import Z1.*
import app.comments2.CommentViewModel
import app.comments2.DeleteCommentCoroutine

class ConstraintChainBuilder(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (this.kind) {
            // Kind 0 is used for the card description. It puts d 16f from first.e and f 16f from
            // second.c, e 4f from third.f, and g 8f from the parent's f.
            0 -> {
                argument as c_2
                b_2.r(argument.d, (this.first as d_2).e, 16f, 4)
                b_2.r(argument.f, (this.second as d_2).c, 16f, 4)
                argument.b(o_2(null, "spread"))
                e_2.B(argument.e, (this.third as d_2).f, 4f, 4)
                e_2.B(argument.g, argument.c.f, 8f, 4)
            }
            1 -> {
                argument as c_2
                b_2.r(argument.d, argument.c.c, 16f, 4)
                e_2.B(argument.g, (this.first as d_2).d, 16f, 4)
                e_2.B(argument.e, (this.second as d_2).d, 0f, 6)
                b_2.r(argument.f, (this.third as d_2).c, 16f, 4)
                argument.b(o_2(null, "spread"))
                // Second dimension is set through its property delegate
                argument.height = o_2(null, "spread")
            }
            else -> {
                // The argument becomes the second String of DeleteCommentCoroutine, after second.
                // The built object goes to Nb.B_2.t together with first and the value 3.
                Nb.B_2.t(this.first as kotlinx.coroutines.CoroutineScope, null, null, DeleteCommentCoroutine(this.second as String, argument as String, this.third as CommentViewModel, null), 3)
            }
        }
    }
}

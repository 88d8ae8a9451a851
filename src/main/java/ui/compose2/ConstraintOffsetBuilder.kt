/*
 * Constraint block that places the scope against one captured reference and the parent scope.c,
 * with kind choosing among eight fixed layouts.
 */
package ui.compose2

import Z1.b_2
import Z1.c_2
import Z1.*
import Z1.d_2
import Z1.e_2
import Z1.o_2

class ConstraintOffsetBuilder(
    val reference: d_2,
    val kind: Int,
) : Function1<c_2, Unit> {
    override fun invoke(scope: c_2) {
        when (this.kind) {
            // Kind 0 is used for the card's primary button. It links f to reference.c with 16f and
            // then calls centerVerticallyTo with the parent.
            0 -> {
                b_2.r(scope.f, this.reference.c, 16f, 4)
                centerVerticallyTo(scope, scope.c)
            }
            1 -> {
                b_2.r(scope.d, scope.c.c, 0f, 6)
                b_2.r(scope.f, scope.c.e, 0f, 6)
                e_2.B(scope.g, this.reference.d, 16f, 4)
            }
            // Kinds 2 and 3 differ only in the margin on g, which is 64f for kind 2 and 16f for
            // kind 3.
            2 -> {
                b_2.r(scope.d, scope.c.c, 0f, 6)
                e_2.B(scope.g, this.reference.d, 64f, 4)
            }
            3 -> {
                b_2.r(scope.d, scope.c.c, 0f, 6)
                e_2.B(scope.g, this.reference.d, 16f, 4)
            }
            // Kind 4 links d to the parent's c and f to reference.c, and it is the only kind here
            // that passes the spread o_2 to scope.b.
            4 -> {
                b_2.r(scope.d, scope.c.c, 16f, 4)
                e_2.B(scope.e, scope.c.d, 24f, 4)
                b_2.r(scope.f, this.reference.c, 0f, 6)
                scope.b(o_2(null, "spread"))
            }
            5 -> {
                b_2.r(scope.d, this.reference.e, 0f, 6)
                e_2.B(scope.g, scope.c.f, 8f, 4)
            }
            6 -> {
                b_2.r(scope.f, scope.c.e, 16f, 4)
                e_2.B(scope.g, scope.c.f, 8f, 4)
                e_2.B(scope.e, this.reference.d, 0f, 6)
                e_2.B(scope.g, this.reference.f, 0f, 6)
            }
            else -> {
                // Any kind above 6 uses this layout: d is 12f from the parent's c and e is 8f from
                // reference.f.
                b_2.r(scope.d, scope.c.c, 12f, 4)
                e_2.B(scope.e, this.reference.f, 8f, 4)
            }
        }
    }
}

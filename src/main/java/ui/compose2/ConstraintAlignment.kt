/*
 * Constraint block that links one anchor of the scope to the parent scope.c and then calls
 * centerVerticallyTo with that parent.
 */
package ui.compose2

import Z1.b_2
import Z1.c_2
import Z1.*

class ConstraintAlignment(
    val kind: Int,
) : Function1<c_2, Unit> {
    // Kind 0 links d to scope.c.c with 4f. Any other kind acts like TRAILING and links f to
    // scope.c.e with 16f.
    override fun invoke(scope: c_2) {
        when (this.kind) {
            0 -> {
                b_2.r(scope.d, scope.c.c, 4f, 4)
                centerVerticallyTo(scope, scope.c)
            }
            else -> {
                b_2.r(scope.f, scope.c.e, 16f, 4)
                centerVerticallyTo(scope, scope.c)
            }
        }
    }

    companion object {
        // Links to the parent's leading edge
        @JvmField
        val LEADING = ConstraintAlignment(0)

        // Links to the parent's trailing edge
        @JvmField
        val TRAILING = ConstraintAlignment(1)
    }
}

/*
 * Constraint block that links the scope's anchors to two captured references, with kind selecting
 * a fixed layout. Anchors d and f go through b_2.r, and anchors e and g go through e_2.B.
 */
package ui.compose2

import Z1.b_2
import Z1.c_2
import Z1.*
import Z1.d_2
import Z1.e_2
import Z1.o_2

class ConstraintAnchorBuilder(
    val anchor: d_2,
    val parentAnchor: d_2,
    val kind: Int,
) : Function1<c_2, Unit> {
    override fun invoke(scope: c_2) {
        when (this.kind) {
            // Kind 0 is used for the card subtitle. It puts d 16f from anchor.e and f 16f from
            // parentAnchor.c, passes a spread o_2 to scope.b, and puts e 8f from the parent's d.
            0 -> {
                b_2.r(scope.d, this.anchor.e, 16f, 4)
                b_2.r(scope.f, this.parentAnchor.c, 16f, 4)
                scope.b(o_2(null, "spread"))
                e_2.B(scope.e, scope.c.d, 8f, 4)
            }
            // Kinds 1, 2 and 3 and any unknown kind are identical, and kind 4 differs from them
            // only in its 24f margin.
            1 -> {
                b_2.r(scope.f, this.anchor.e, 0f, 6)
                e_2.B(scope.g, this.parentAnchor.d, 8f, 4)
            }
            2 -> {
                b_2.r(scope.f, this.anchor.e, 0f, 6)
                e_2.B(scope.g, this.parentAnchor.d, 8f, 4)
            }
            3 -> {
                b_2.r(scope.f, this.anchor.e, 0f, 6)
                e_2.B(scope.g, this.parentAnchor.d, 8f, 4)
            }
            4 -> {
                b_2.r(scope.f, this.anchor.e, 0f, 6)
                e_2.B(scope.g, this.parentAnchor.d, 24f, 4)
            }
            // Kind 5 follows kind 0 with 8f margins, but it links g to scope.c.f instead of
            // linking e to scope.c.d.
            5 -> {
                b_2.r(scope.d, this.anchor.e, 8f, 4)
                b_2.r(scope.f, this.parentAnchor.c, 8f, 4)
                e_2.B(scope.g, scope.c.f, 8f, 4)
                scope.b(o_2(null, "spread"))
            }
            else -> {
                b_2.r(scope.f, this.anchor.e, 0f, 6)
                e_2.B(scope.g, this.parentAnchor.d, 8f, 4)
            }
        }
    }
}

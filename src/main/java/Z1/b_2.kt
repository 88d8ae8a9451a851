/*
 * Links a vertical anchorable to a vertical anchor. A default mask decides whether the given
 * margin or 0.dp is used.
 */
package Z1

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.compose.ui.unit.Dp

/** VerticalAnchorable.linkTo$default(anchor, margin, [goneMargin]); mask bit 1 = margin default. */
object b_2 {
    /**
     * For example, mask 2 ignores margin and links with 0.dp, while mask 0 with margin 8f links
     * with 8.dp.
     */
    @JvmStatic fun r(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) Dp(0f) else Dp(margin))
}

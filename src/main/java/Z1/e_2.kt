/*
 * Links a horizontal anchorable to a horizontal anchor. A default mask decides whether the given
 * margin or 0.dp is used.
 */
package Z1

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.compose.ui.unit.Dp

/** HorizontalAnchorable.linkTo$default(anchor, margin, [goneMargin]); mask bit 1 = margin default. */
object e_2 {
    /**
     * For example, mask 2 ignores margin and links with 0.dp, while mask 0 with margin 12f links
     * with 12.dp.
     */
    @JvmStatic fun B(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) Dp(0f) else Dp(margin))
}

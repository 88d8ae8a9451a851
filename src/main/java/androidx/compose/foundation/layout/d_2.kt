package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Size modifiers under the short name R8 gave their merged class (dp values as floats, mask bits per parameter). */
object d_2 {
    /** fillMaxSize() (the shared FillWholeMaxSize element). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    /**
     * The floats are already dp values: 48f becomes Dp(48f), with no unit conversion.
     */
    @JvmStatic fun a(m: Modifier, minWidth: Float, minHeight: Float) = m.defaultMinSize(Dp(minWidth), Dp(minHeight))

    /**
     * Mask bit 1 leaves minWidth unspecified and bit 2 leaves minHeight unspecified; mask 3 leaves
     * both unspecified.
     */
    @JvmStatic fun b(m: Modifier, minWidth: Float, minHeight: Float, mask: Int) =
        m.defaultMinSize(if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth), if (mask and 2 != 0) Dp.Unspecified else Dp(minHeight))

    @JvmStatic fun c(m: Modifier, fraction: Float) = m.fillMaxHeight(fraction)

    @JvmStatic fun f(m: Modifier, fraction: Float) = m.fillMaxWidth(fraction)

    @JvmStatic fun h(m: Modifier, height: Float) = m.height(Dp(height))

    /**
     * This uses the same mask rule as b: bit 1 unsets min, and bit 2 unsets max.
     */
    @JvmStatic fun j(m: Modifier, min: Float, max: Float, mask: Int) =
        m.heightIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), if (mask and 2 != 0) Dp.Unspecified else Dp(max))

    @JvmStatic fun p(m: Modifier, size: Float) = m.size(Dp(size))

    @JvmStatic fun t(m: Modifier, width: Float) = m.width(Dp(width))
}

/*
 * Turns raw float dp values into offset and padding modifiers. In the masked variants each set bit
 * replaces its value with 0.dp.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Offset and padding modifiers under the short name R8 gave their merged class (mask bits per parameter). */
object a_2 {
    /**
     * Bit 1 zeroes x and bit 2 zeroes y, so j(m, 4f, 8f, 1) offsets by (0.dp, 8.dp).
     */
    @JvmStatic fun j(m: Modifier, x: Float, y: Float, mask: Int) =
        m.offset(if (mask and 1 != 0) Dp(0f) else Dp(x), if (mask and 2 != 0) Dp(0f) else Dp(y))

    @JvmStatic fun k(m: Modifier, paddingValues: PaddingValues) = m.padding(paddingValues)

    @JvmStatic fun l(m: Modifier, all: Float) = m.padding(Dp(all))

    @JvmStatic fun m(m: Modifier, horizontal: Float, vertical: Float) = m.padding(Dp(horizontal), Dp(vertical))

    /**
     * The same masking applies here, so n(m, 16f, 8f, 2) pads 16.dp horizontally and nothing
     * vertically.
     */
    @JvmStatic fun n(m: Modifier, horizontal: Float, vertical: Float, mask: Int) =
        m.padding(if (mask and 1 != 0) Dp(0f) else Dp(horizontal), if (mask and 2 != 0) Dp(0f) else Dp(vertical))

    @JvmStatic fun o(m: Modifier, start: Float, top: Float, end: Float, bottom: Float) = m.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /**
     * Bits 1, 2, 4 and 8 zero start, top, end and bottom, and a null modifier starts from the
     * empty Modifier. For example, p(null, 8f, 8f, 8f, 8f, 5) pads only top and bottom, by 8.dp.
     */
    @JvmStatic fun p(m: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        (m ?: Modifier).padding(if (mask and 1 != 0) Dp(0f) else Dp(start), if (mask and 2 != 0) Dp(0f) else Dp(top),
            if (mask and 4 != 0) Dp(0f) else Dp(end), if (mask and 8 != 0) Dp(0f) else Dp(bottom))
}

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import shims.color

/** background(...) under the short name R8 gave its class. */
object a_2 {
    /** background(brush, shape) with defaults by mask (bit 1 shape, bit 2 alpha). */
    @JvmStatic fun b(m: Modifier, brush: Brush, shape: Shape?, mask: Int) =
        m.background(brush, if (mask and 2 != 0) RectangleShape else shape ?: RectangleShape)

    /**
     * Takes the colour as a Long. The overload below takes a Color and accepts a null modifier,
     * starting from an empty one.
     */
    @JvmStatic fun c(m: Modifier, color: Long, shape: Shape) = m.background(color(color), shape)

    /** The same for Kotlin callers holding a Color and maybe no modifier. */
    @JvmStatic fun c(m: Modifier?, color: androidx.compose.ui.graphics.Color, shape: Shape) = (m ?: Modifier).background(color, shape)
}

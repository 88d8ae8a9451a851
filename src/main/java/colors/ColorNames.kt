package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

/** Color's component reads and the unspecified colour, on colours as packed longs. */
object ColorValues {
    /**
     * toLong keeps the same 64 bits as Color.value, so toULong below restores the exact colour.
     */
    @JvmField val unspecified = Color.Unspecified.value.toLong()
    /**
     * Components are read in the colour's own colour space.
     */
    @JvmStatic fun red(color: Long) = Color(color.toULong()).red
    @JvmStatic fun green(color: Long) = Color(color.toULong()).green
    @JvmStatic fun blue(color: Long) = Color(color.toULong()).blue
    @JvmStatic fun alpha(color: Long) = Color(color.toULong()).alpha
}

/** Color(red, green, blue, alpha, colorSpace) as a packed long. */
object ColorFactory {
    @JvmStatic fun create(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace) =
        Color(red, green, blue, alpha, colorSpace).value.toLong()
}

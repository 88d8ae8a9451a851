package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp
import shims.Internals

/** ui.graphics values under the names callers use (colours and origins as packed longs). */
object Colors {
    /** GUESS: the counter's over-limit colour is Color.Red. */
    @JvmField val WARNING = Color.Red.value.toLong()
    /**
     * This is packed as Color.value reinterpreted as a Long.
     */
    @JvmField val TRANSPARENT = Color.Transparent.value.toLong()
}

object TransformOrigins {
    /**
     * Both pivots are packed into one Long; 0.5f and 0.5f is the centre.
     */
    @JvmStatic fun transformOrigin(pivotX: Float, pivotY: Float): Long = Internals.transformOrigin(pivotX, pivotY)
}

object GraphicsHelpers {
    @JvmField val rectangleShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    /** Color(argb) as its packed long. */
    @JvmStatic fun colorFromInt(argb: Int): Long = Color(argb).value.toLong()

    /**
     * Color(Long) reads the low 32 bits as ARGB, so 0xFFFF0000 is opaque red.
     */
    @JvmStatic fun colorFromLong(argb: Long): Long = Color(argb).value.toLong()
}

/** Color under the name callers use: `ColorValue(packed)` boxes a packed colour. */
object ColorValue {
    operator fun invoke(packed: Long): Color = shims.color(packed)

    /** GUESS: the highlighted action's colour is the accent yellow. */
    val highlight: Color = Color(0xFFFFD500)

    /**
     * This returns a new colour and leaves color unchanged.
     */
    @JvmStatic fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}

/** Brush, whose companion callers read as `BrushType.Companion`. */
object BrushType {
    @JvmField val Companion = androidx.compose.ui.graphics.Brush.Companion
}

object BrushCompanion {
    /** Brush.verticalGradient(colors) with startY, endY and tileMode left at their defaults (bits 1-3). */
    @JvmStatic fun verticalGradient(companion: androidx.compose.ui.graphics.Brush.Companion, colors: List<Color>, startY: Float, default: Int) =
        companion.verticalGradient(colors)
}

object RectangleShapes {
    @JvmField val RECTANGLE: Shape = RectangleShape
}

/** ui.graphics.Color under the name callers use. */
typealias Color = androidx.compose.ui.graphics.Color

/**
 * start and stop are Color's raw ULong values, not ARGB ints.
 */
object ColorMath {
    /** lerp(start, stop, fraction) over two colours given as their packed values. */
    @JvmStatic fun lerp(start: ULong, stop: ULong, fraction: Float): Color = lerp(Color(start), Color(stop), fraction)
}

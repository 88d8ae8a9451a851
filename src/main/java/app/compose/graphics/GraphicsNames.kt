package app.compose.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/** ui.graphics under the names PlaylistScreenLambda uses; colours go about as packed longs (Color.value). */
/** Brush's companion (the gradient factories), as `Brush.Companion`. */
object Brush {
    @JvmField val Companion = androidx.compose.ui.graphics.Brush.Companion
}

typealias Color3 = Color

/** Color(packed), as the caller writes it. */
fun Color3(packed: Long) = Color(packed.toULong())

/**
 * toLong and toULong keep every bit, so a packed value converts back and forth unchanged, even
 * with the top bit set.
 */
val Color.packed: Long get() = value.toLong()
val Color.Companion.black: Long get() = Black.packed
val Color.Companion.white: Long get() = White.packed
val Color.Companion.transparent: Long get() = Transparent.packed
/** Color.copy(alpha) of a packed colour. */
fun Color.Companion.withAlpha(alpha: Float, packed: Long): Long = Color(packed.toULong()).copy(alpha = alpha).packed

/**
 * endY and tileMode keep verticalGradient's defaults, so the gradient runs from startY to the
 * bottom of the drawn area.
 */
object BrushFactory {
    /** Brush.verticalGradient(colors, startY, [endY, tileMode]) as its companion call in compiled form (mask: defaults). */
    @JvmStatic fun gradient(companion: androidx.compose.ui.graphics.Brush.Companion, colors: List<Color>, startY: Float, mask: Int) =
        companion.verticalGradient(colors, startY)
}

/**
 * In blend, fraction 0 gives start and fraction 1 gives stop.
 */
object Color2 {
    /** lerp(start, stop, fraction) of packed colours. */
    @JvmStatic fun blend(start: Long, stop: Long, fraction: Float): Long = lerp(Color(start.toULong()), Color(stop.toULong()), fraction).packed
}

package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import shims.Internals

/** ui.graphics values under the names callers use (colours and origins as packed longs). */
object Colors {
    /** GUESS: the counter's over-limit colour is Color.Red. */
    @JvmField val WARNING = Color.Red.value.toLong()
}

object TransformOrigins {
    @JvmStatic fun transformOrigin(pivotX: Float, pivotY: Float): Long = Internals.transformOrigin(pivotX, pivotY)
}

/** ui.graphics.Color under the name callers use. */
typealias Color = androidx.compose.ui.graphics.Color

object ColorMath {
    /** lerp(start, stop, fraction) over two colours given as their packed values. */
    @JvmStatic fun lerp(start: ULong, stop: ULong, fraction: Float): Color = lerp(Color(start), Color(stop), fraction)
}

package graphics

import androidx.compose.ui.graphics.lerp

/** ui.graphics.Color under the name callers use. */
typealias Color = androidx.compose.ui.graphics.Color

object ColorMath {
    /** lerp(start, stop, fraction) over two colours given as their packed values. */
    @JvmStatic fun lerp(start: ULong, stop: ULong, fraction: Float): Color = lerp(Color(start), Color(stop), fraction)
}

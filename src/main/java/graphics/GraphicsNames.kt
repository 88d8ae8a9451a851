package graphics

import androidx.compose.ui.graphics.Color
import shims.Internals

/** ui.graphics values under the names callers use (colours and origins as packed longs). */
object Colors {
    /** GUESS: the counter's over-limit colour is Color.Red. */
    @JvmField val WARNING = Color.Red.value.toLong()
}

object TransformOrigins {
    @JvmStatic fun transformOrigin(pivotX: Float, pivotY: Float): Long = Internals.transformOrigin(pivotX, pivotY)
}

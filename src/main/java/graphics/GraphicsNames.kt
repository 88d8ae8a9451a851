package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import shims.Internals

/** ui.graphics values under the names callers use (colours and origins as packed longs). */
object Colors {
    /** GUESS: the counter's over-limit colour is Color.Red. */
    @JvmField val WARNING = Color.Red.value.toLong()
    @JvmField val TRANSPARENT = Color.Transparent.value.toLong()
}

object TransformOrigins {
    @JvmStatic fun transformOrigin(pivotX: Float, pivotY: Float): Long = Internals.transformOrigin(pivotX, pivotY)
}

object RectangleShapes {
    @JvmField val RECTANGLE: Shape = RectangleShape
}

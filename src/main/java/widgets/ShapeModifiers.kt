package widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Modifier.clip(shape) under the name callers use. */
object ShapeModifiers {
    /**
     * Clips everything drawn after this modifier to shape.
     */
    @JvmStatic fun withShape(m: Modifier, shape: Shape) = m.clip(shape)
}

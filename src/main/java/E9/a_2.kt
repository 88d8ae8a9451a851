package E9

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Modifier.clip(shape) under the short name R8 gave its class. */
object a_2 {
    /**
     * Clips drawing and content to shape. A new chain is returned, and m itself is left as it was.
     */
    @JvmStatic fun i(m: Modifier, shape: Shape) = m.clip(shape)
}

package x0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** RoundedCornerShape(size) with the size in dp as a float. */
object h_2 {
    /**
     * The same radius on all four corners; b(8f) gives 8.dp corners.
     */
    @JvmStatic fun b(size: Float) = RoundedCornerShape(Dp(size))
}

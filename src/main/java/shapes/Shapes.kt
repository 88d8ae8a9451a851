package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Foundation shapes under the names callers use (sizes in dp as floats). */
object Shapes {
    @JvmField val circle: Shape = CircleShape
    /**
     * A single radius applies to every corner, in dp.
     */
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(Dp(radius))
}

package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** RoundedCornerShape(size) with the size in dp as a float. */
object RoundedShapes {
    /**
     * For example, rounded(8f) rounds all four corners by 8.dp.
     */
    @JvmStatic fun rounded(size: Float) = RoundedCornerShape(Dp(size))
}

object Shapes {
    /**
     * An Int size is converted to a Float first, so 12 becomes 12f dp.
     */
    @JvmStatic fun roundedCorner(size: Int) = RoundedCornerShape(Dp(size.toFloat()))
    @JvmStatic fun roundedCorner(size: Float) = RoundedCornerShape(Dp(size))
}

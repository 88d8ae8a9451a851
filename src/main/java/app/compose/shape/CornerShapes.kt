package app.compose.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** RoundedCornerShape(size) under the name PlaylistScreenLambda uses. */
object CornerShapes {
    /**
     * size is taken as dp, so 8f gives an 8.dp radius on every corner.
     */
    @JvmStatic fun rounded(size: Float) = RoundedCornerShape(Dp(size))
}

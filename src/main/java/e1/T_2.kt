package e1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** ui.graphics functions R8 gathered under e1.T_2 (colours as packed longs). */
object T_2 {
    /**
     * a is the plain rectangle shape, with no corner rounding.
     */
    @JvmField val a: Shape = RectangleShape

    /** Color(argb: Int). */
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb: Long). */
    @JvmStatic fun e(argb: Long): Long = Color(argb).value.toLong()
}

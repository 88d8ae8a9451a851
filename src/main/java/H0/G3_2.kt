package H0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import shims.Internals
import shims.color

/** TopAppBarDefaults under its short name. */
object G3_2 {
    /** TopAppBarExpandedHeight in dp (GUESS: the app reads it as the bar height). */
    @JvmField val a: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value

    /** The theme's default top app bar colours. */
    @JvmStatic fun b(colorScheme: ColorScheme): TopAppBarColors = Internals.defaultTopAppBarColors(colorScheme)

    /** topAppBarColors(containerColor) in compiled form. */
    @JvmStatic
    fun d(containerColor: Long, composer: Composer): TopAppBarColors {
        // colors is filled while the lambda runs inside the composition, because topAppBarColors
        // reads the theme there.
        var colors: TopAppBarColors? = null
        val c: @Composable () -> Unit = { colors = TopAppBarDefaults.topAppBarColors(containerColor = color(containerColor)) }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
        // The lambda is invoked synchronously above, so colors has been set by this point.
        return colors!!
    }

    /** The same, with a theme colour. */
    @JvmStatic
    fun d(containerColor: androidx.compose.ui.graphics.Color, composer: Composer): TopAppBarColors = d(containerColor.value.toLong(), composer)
}

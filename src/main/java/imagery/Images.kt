/*
 * Draws a foundation Image in which each optional argument can be replaced by its default through
 * bits of the default mask, then runs the result on the caller's composer.
 */
package imagery

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** foundation Image(painter, ...) in compiled form; default bits 2 modifier, 3 alignment, 4 contentScale, 5 alpha, 6 colorFilter. */
object Images {
    @JvmStatic
    fun image(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
              alpha: Float, composer: Composer, changed: Int, default: Int) {
        // Tests bit i of default; for example, default 48 sets bits 4 and 5, giving
        // ContentScale.Fit and alpha 1f.
        fun d(i: Int) = default and (1 shl i) != 0
        // A set bit wins over the passed value. With the bit clear, a null argument still falls
        // back to the same default.
        val ui: @Composable () -> Unit = {
            Image(painter, contentDescription, if (d(2)) Modifier else modifier ?: Modifier,
                if (d(3)) Alignment.Center else alignment ?: Alignment.Center,
                if (d(4)) ContentScale.Fit else contentScale ?: ContentScale.Fit, if (d(5)) 1f else alpha)
        }
        // Invoked with changed flags 0.
        @Suppress("UNCHECKED_CAST")
        (ui as (Composer, Int) -> Unit)(composer, 0)
    }
}

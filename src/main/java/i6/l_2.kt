/*
 * Draws a foundation Image from arguments in the composer-and-bitmask calling style: a composable
 * lambda fills in defaults and is run on the caller's composer.
 */
package i6

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** foundation Image(painter, contentDescription, modifier, alignment, contentScale, alpha, [colorFilter]) in compiled form (R8 parked it here). */
object l_2 {
    /**
     * Null modifier, alignment or contentScale fall back to Modifier, Alignment.Center or
     * ContentScale.Fit. A set bit 5 of default forces alpha to 1f, so default 32 with alpha 0.4f
     * draws fully opaque.
     */
    @JvmStatic
    fun b(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
          alpha: Float, composer: Composer, changed: Int, default: Int) {
        val c: @Composable () -> Unit = {
            Image(painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
                if (default and (1 shl 5) != 0) 1f else alpha)
        }
        // Runs the lambda as a (Composer, Int) function with changed flags 0.
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}

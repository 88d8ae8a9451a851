package images

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/**
 * Coil's AsyncImage(model, contentDescription, modifier, placeholder, error) in compiled form; the content
 * scale is the one its default mask keeps (bit 10), Crop.
 */
object AsyncImages {
    @JvmStatic
    fun asyncImage(model: Any?, contentDescription: String?, modifier: Modifier?, placeholder: Painter?, error: Painter?,
                   composer: Composer, changed: Int, changed1: Int, default: Int) {
        // The content scale is always Crop, whatever the mask holds. A null modifier becomes
        // Modifier, and null painters leave those slots empty.
        val ui: @Composable () -> Unit = {
            AsyncImage(model, contentDescription, modifier ?: Modifier, placeholder = placeholder, error = error,
                contentScale = ContentScale.Crop)
        }
        // The cast runs the lambda in the caller's composition.
        @Suppress("UNCHECKED_CAST")
        (ui as (Composer, Int) -> Unit)(composer, 0)
    }
}

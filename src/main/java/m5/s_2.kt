package m5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/**
 * coil3 AsyncImage(model, contentDescription, modifier, placeholder, error, ...) in compiled form. The callers' mask
 * (31728) keeps contentScale (bit 10) explicit while R8 dropped its slot: GUESS ContentScale.Crop.
 */
object s_2 {
    @JvmStatic
    fun c(model: Any?, contentDescription: String?, modifier: Modifier?, placeholder: Painter?, error: Painter?,
          composer: Composer, changed: Int, changed1: Int, default: Int) {
        // Bit 10 set gives Fit and bit 10 clear gives Crop. The callers' mask 31728 has bit 10
        // clear, so they get Crop.
        val c: @Composable () -> Unit = {
            AsyncImage(model, contentDescription, modifier ?: Modifier, placeholder = placeholder, error = error,
                contentScale = if (default and (1 shl 10) != 0) ContentScale.Fit else ContentScale.Crop)
        }
        // The cast runs the lambda in the caller's composition.
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}

package app.media

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/** coil's AsyncImage (cropped) under the name the song sheet uses (library). */
@Composable
fun RemoteImage(url: String?, contentDescription: String?, modifier: Modifier) {
    // Crop fills the bounds from the modifier and cuts off what overflows, keeping the aspect
    // ratio.
    AsyncImage(url, contentDescription, modifier, contentScale = ContentScale.Crop)
}

/**
 * One-argument callbacks of the media screens that keep no state, R8-merged; [kind] tells the call sites apart.
 * 15: the library search's song sheet reports the selection of its song, which the search does not track.
 */
class MediaCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 15 ignores its value; any other kind throws IllegalStateException.
            15 -> Unit
            else -> error("MediaCallback kind $kind")
        }
    }
}

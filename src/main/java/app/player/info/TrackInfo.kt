package app.player.info

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/** The playing song's artist line under the full-screen player's title: its [title] and [subtitle], in [tint]. */
object TrackInfo {
    /** In compiled form: (modifier, title, subtitle, tint as a packed colour, composer, changed). */
    @JvmStatic
    fun row(modifier: Modifier, title: String, subtitle: String, tint: Long, composer: Composer, changed: Int) {
        // The body is a composable lambda so it can be run by hand against the given composer. It
        // gets 0 in place of changed, so nothing here is skipped.
        val content: @Composable () -> Unit = {
            Column(modifier) {
                // Color(ULong) takes tint as the colour's packed value exactly as given, not as an
                // ARGB int.
                Text(title, color = Color(tint.toULong()), maxLines = 1, overflow = TextOverflow.Ellipsis)
                // An empty subtitle adds no second line, so the title stands alone.
                if (subtitle.isNotEmpty()) {
                    Text(subtitle, color = Color(tint.toULong()).copy(alpha = 0.7f), maxLines = 2, overflow = TextOverflow.Ellipsis)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

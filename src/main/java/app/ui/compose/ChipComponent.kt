package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

/** Chips of the app's lists. */
object ChipComponent {
    /** A chip's trailing icon (material3 Icon of a painter). */
    @Composable
    fun Icon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?) =
        androidx.compose.material3.Icon(painter, contentDescription)

    /** A share target: its icon in [color] over its [text]; a tap calls [onClick]. [imageUrl] is the target's code. */
    @Composable
    operator fun invoke(imageUrl: String, text: String, icon: Int, color: Color, onClick: () -> Unit) {
        // clickable comes before padding, so the padding is part of the tap area.
        Column(Modifier.clickable(onClick = onClick).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The target's code serves as the icon's accessibility label.
            Icon(painterResource(icon), contentDescription = imageUrl, modifier = Modifier.size(48.dp), tint = color)
            Text(text, color = AppTheme.colors.textPrimary, style = AppTheme.typography.smallBody)
        }
    }

    /** The liked-songs playlist's empty state (compiled form): its message in [color]; [likedCount] and [background] go unused. */
    @JvmStatic
    fun emptyState(modifier: Modifier, likedCount: Any?, color: Long, background: Long, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The packed colour is turned back into a Color bit for bit through toULong.
        val ui: @Composable () -> Unit = {
            Text(stringResource(com.calvazo.android.R.string.liked_playlist_empty), modifier.padding(16.dp),
                color = Color(color.toULong()), style = AppTheme.typography.body)
        }
        // Calling the lambda with the caller's composer composes the text in place.
        @Suppress("UNCHECKED_CAST")
        (ui as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** material3 Icon(painter, contentDescription, modifier, tint) in compiled form (library). */
    @JvmStatic
    fun icon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, tint: Color,
             composer: androidx.compose.runtime.Composer, changed: Int, default: Int) {
        // A null modifier becomes the empty Modifier.
        val ui: @Composable () -> Unit = { Icon(painter, contentDescription, modifier ?: Modifier, tint) }
        @Suppress("UNCHECKED_CAST")
        (ui as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}

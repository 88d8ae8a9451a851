package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.playlist.PlaylistUiState
import app.playlist.PlaylistViewModel
import app.theme2.AppTheme
import coil3.compose.AsyncImage
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import shims.cast

/**
 * A row of the add-to-playlist picker (ScreenLambda kind 18 lists them; [kind] 3): the playlist's cover, name and
 * song count, marked when it holds the song; a tap adds the song to it or takes it out (SongActionTask kind 7).
 */
class IndexedItemContent(private val items: List<PlaylistSchema>, private val viewModel: PlaylistViewModel,
                         private val state: PlaylistUiState, private val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val playlist = items[index]
        val ui: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth().clickable(onClick = SongActionTask(7, viewModel, playlist).cast<() -> Unit>()).padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(playlist.imageUrl ?: playlist.playlistClips.firstOrNull()?.clip?.imageLargeUrl, null,
                    Modifier.size(48.dp).clip(RoundedCornerShape(4.dp)), contentScale = ContentScale.Crop)
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(playlist.name ?: stringResource(2131887006), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
                    Text(playlist.numTotalResults.toString(), color = AppTheme.colors.textSecondary, style = AppTheme.typography.smallBody)
                }
                if (state.playlistHasClipMap[playlist.id] == true) Icon(Icons.Filled.Check, contentDescription = "In playlist")
            }
        }
        ui.cast<(Composer, Int) -> Unit>()(composer, 1)
    }
}

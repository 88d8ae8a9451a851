package app.clip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.LocalClipData
import app.playback.MediaPlayerState
import app.theme2.AppTheme
import com.calvazo.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The player's queue and the song detail's view model, under the names the song sheet uses. */
typealias SongQueue = MediaPlayerState
/**
 * These are only names; both refer to the same types with no wrapping.
 */
typealias SongSheetController = SongDetailViewModel

/**
 * The queue and index are passed through as they are; the index is not checked against the list.
 */
val MediaPlayerState.songs: List<LocalClipData> get() = localClipDataQueue
val MediaPlayerState.currentIndex: Int get() = nowPlayingClipIndex

/** A queue entry's cover under the name the song sheet reads (its title: PlayerPageNames). */
val LocalClipData.coverUrl: String? get() = albumImageUrl

/**
 * The song sheet's actions (its body is not in the first commit): add to a playlist, share, rename and delete
 * (their flags), and the artist ([onNavigate] takes the handle); each closes the sheet first.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun SongActionItems(
    controller: SongDetailViewModel,
    song: LocalClipData,
    scope: CoroutineScope,
    sheetState: SheetState,
    queueState: MutableState<MediaPlayerState>,
    playlistState: MutableState<Boolean>,
    shareState: MutableState<Boolean>,
    onNavigate: (String) -> Unit,
    editState: MutableState<Boolean>,
    deleteState: MutableState<Boolean>,
): LazyListScope.() -> Unit = {
    fun close(then: () -> Unit) = scope.launch { sheetState.hide() }.invokeOnCompletion { then() }
    item { SheetRow(stringResource(R.string.song_add_to_playlist)) { close { playlistState.value = true } } }
    item { SheetRow(stringResource(R.string.song_share)) { close { shareState.value = true } } }
    if (controller.isOwnSong(song)) {
        // Only the owner's song gets rename and delete. Like the other rows, each sets its flag
        // once the hide job completes, even if it was cancelled.
        item { SheetRow(stringResource(R.string.song_rename)) { close { editState.value = true } } }
        item { SheetRow(stringResource(R.string.song_delete)) { close { deleteState.value = true } } }
    }
    item { SheetRow(song.artistName.orEmpty()) { close { onNavigate(song.handle.orEmpty()) } } }
}

@Composable
private fun SheetRow(label: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padding is part of the tap area across the full
    // width.
    Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
}

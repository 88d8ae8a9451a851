package app.feed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.clip.ui.toPlayableTrack
import app.songs.OfflineViewModel
import app.songs.Presets
import app.songs.UiState
import app.theme2.AppTheme
import kotlinx.coroutines.flow.update
import songs.SongRowContent

/**
 * Song-list builders R8 merged into one class (their bodies are not in the first commit); [kind] picks the list.
 * 13: the library search's results: the loading row (Presets) while a search runs, else one row for each song (a
 * tap plays the results from it, "More" picks the song and sets [sheetFlag]), then the loading-more row.
 */
class FeedListItems(private val kind: Int, private val uiState: UiState?, private val viewModel: OfflineViewModel, private val sheetFlag: MutableState<Boolean>) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Any other kind fails at once, naming the kind in the message.
        when (kind) {
            13 -> {
                // A null state counts as loading: only the placeholder row is drawn and no results
                // are shown.
                if (uiState == null || uiState.loading) {
                    r0.f_2.A(scope, Presets.primary)
                    return
                }
                // Taps build their queue from this captured list, not from a later state.
                val songs = uiState.songResults
                // Song ids key the rows, so ids must be unique within the results.
                scope.items(songs, key = { it.id }) { song ->
                    SongRowContent(Modifier, AppTheme.colors.textPrimary, AppTheme.colors.textSecondary, song.title.orEmpty(), song.tags.orEmpty(),
                        song.status,
                        onClick = {
                            val queue = songs.map { it.toPlayableTrack() }
                            viewModel.playbackController.playSongList(queue, queue.first { it.clipId == song.id })
                        },
                        onMore = {
                            viewModel.uiState.update { it.copy(songIdToOperate = song.id) }
                            sheetFlag.value = true
                        })
                }
                // The loading-more row follows the results only while another page is on its way.
                if (uiState.loadingMore) r0.f_2.A(scope, Presets.secondary)
            }
            else -> error("FeedListItems kind $kind")
        }
    }
}

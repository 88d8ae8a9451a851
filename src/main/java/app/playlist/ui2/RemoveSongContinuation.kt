package app.playlist.ui2

import app.model.SongListData
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Local-only removal by id; every entry with the same id is dropped, and no server call is made.
 */
fun PlaylistViewModel.removeSong(song: SongListData) {
    uiState.update { state ->
        state.copy(
            songListData = state.songListData.filter { it.id != song.id },
        )
    }
}

/** Collecting step of a song's removal on the server: drops it from the list shown. */
class RemoveSongContinuation(private val viewModel: PlaylistViewModel, private val song: SongListData, continuation: Continuation<Unit>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(response: Any?) = viewModel.removeSong(song)
}

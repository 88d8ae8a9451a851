package app.playlist.ui2

import app.model.SongListData
import kotlinx.coroutines.flow.update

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

package app.playlist.ui2

import app.playback.ClipVisibilityEvent

suspend fun clipReactionToggler(
    event: ClipVisibilityEvent,
    viewModel: PlaylistViewModel
) {
    // Mark local Song List Data as public or private
    val drafts = viewModel.uiState.value.songListData

    // Unknown ids are ignored.
    val changedSong = drafts.firstOrNull { it.id == event.id } ?: return

    // Skips the state update when the visibility already matches, avoiding a needless emission.
    if (changedSong.isPublic == event.isPublic) return

    // Update ui state
    viewModel.updateState {
        // Matched by id against the current state, so other songs keep their latest values.
        val nextSongData = songListData.map { curr ->
            if (curr.id == changedSong.id) changedSong.copy(isPublic = event.isPublic)
            else curr
        }
        copy(songListData = nextSongData)
    }
}

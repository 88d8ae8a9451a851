package app.playlist.ui2

import app.playback.SongFlagEvent

suspend fun clipReactionToggler(
    event: SongFlagEvent,
    viewModel: PlaylistViewModel
) {
    // Mark local Song List Data as public or private
    val drafts = viewModel.uiState.value.songListData

    // Unknown ids are ignored.
    val changedSong = drafts.firstOrNull { it.id == event.clipId } ?: return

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

/** The collecting step the view model hands each visibility change to. */
class ClipReactionToggler(private val viewModel: PlaylistViewModel) : suspend (SongFlagEvent) -> Unit {
    override suspend fun invoke(event: SongFlagEvent) = clipReactionToggler(event, viewModel)
}

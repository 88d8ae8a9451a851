/*
 * Emits an OnSongDeleted action carrying the pre-delete song to pendingActionsState.
 */
package songlist

import app.model.SongListData

internal suspend fun SongListViewModel.emitTrashedStateJob(previousState: SongListData) {
    pendingActionsState.emit(
        OnSongDeleted(deletedSong = previousState)
    )
}

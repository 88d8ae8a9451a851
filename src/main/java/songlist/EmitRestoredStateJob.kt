/*
 * Emits an OnSongUndoDeleted action carrying the song's earlier state to pendingActionsState.
 */
package songlist

import app.model.SongListData

internal suspend fun SongListViewModel.emitRestoredStateJob(previousState: SongListData) {
    pendingActionsState.emit(
        OnSongUndoDeleted(undoDeletedSong = previousState)
    )
}

/*
 * Emits an OnSongRenamed action carrying the renamed song to pendingActionsState.
 */
package songlist

import app.model.SongListData

internal suspend fun SongListViewModel.emitUpdatedStateJob(updatedEntity: SongListData) {
    pendingActionsState.emit(
        OnSongRenamed(renamedSong = updatedEntity)
    )
}

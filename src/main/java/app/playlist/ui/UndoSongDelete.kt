/*
 * Offers to undo a song deletion through a snackbar. If its action is taken, it sends a TrashSpec
 * request for that song's id and, as the response flow emits, restores the song in the view model.
 */
package app.playlist.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UndoSongDelete(
    uiState: SearchUiState,
    songRepository: SnackbarHostState,
    songId: String,
    songTitle: String,
    viewModel: SearchViewModel
) : suspend (CoroutineScope) -> Unit {

    private var playbackRepositoryUsed = uiState
    private var songRepository = songRepository
    private var songId = songId
    private var songTitle = songTitle
    private var viewModel = viewModel

    override suspend fun invoke(scope: CoroutineScope) {
        val songToUndoDelete = playbackRepositoryUsed.deletedSong
        // deletedSong is read from the uiState snapshot given at construction. With nothing
        // deleted, no snackbar is shown.
        if (songToUndoDelete == null) return

        // songId and songTitle fill showSnackbar's message and action label. The call suspends
        // until the snackbar ends.
        val addResult = songRepository.showSnackbar(songId, songTitle)

        when (addResult) {
            SnackbarResult.Dismissed -> Unit
            SnackbarResult.ActionPerformed -> {
                val restoreRequest = TrashSpec(listOf(songToUndoDelete.id), false)
                // restoreSong runs once for each value the flow emits. catch drops upstream errors
                // without restoring, and launchIn lets collection outlive this call in
                // viewModelScope.
                val restoreFlow = viewModel.songs.trashGen(restoreRequest)

                restoreFlow
                    .onEach { viewModel.restoreSong(songToUndoDelete) }
                    .catch { }
                    .launchIn(viewModel.viewModelScope)
            }
        }
    }
}

/*
 * Shows a snackbar when uiState holds a deleted song and, if its action is performed, calls
 * genService.trashGen with that song's id, passing results to UndoDeleteResultHandler and errors
 * to FlowErrorHandler. When there is no deleted song, or the snackbar is dismissed, nothing else
 * happens.
 */
package app.feed

import androidx.compose.material3.SnackbarHostState as SongRepository
import androidx.compose.material3.SnackbarResult
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.viewModelScope

class UndoDeleteSong(private val uiState: UiState?, private val repository: SongRepository, private val songId: String, private val playlistId: String, private val viewModel: MySongsViewModel) {
    suspend operator fun invoke() {
        if (uiState?.deletedSong == null) return
        // songId is passed as the message and playlistId as the action label; the call suspends
        // until the snackbar is dismissed or its action is performed.
        when (repository.showSnackbar(songId, playlistId)) {
        SnackbarResult.Dismissed -> Unit
        SnackbarResult.ActionPerformed -> {
            val deletedSong = uiState.deletedSong
            val payload = TrashSpec(listOf(deletedSong.id), false)
            // launchIn returns at once; collection runs in viewModelScope, so it outlives this
            // call and ends when that scope is cancelled.
            viewModel.genService.trashGen(payload)
                .map(UndoDeleteResultHandler(viewModel, deletedSong))
                .catch(FlowErrorHandler(viewModel, 8))
                .launchIn(viewModel.viewModelScope)
        }
    }
    }
}

/*
 * Creates a playlist from the name entered in a dialog, then closes the dialog and shows a
 * confirmation snackbar.
 */
package app.clip

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.playlist.picker.PlaylistCreateStartHandler
import app.playlist.picker.PlaylistCreatedHandler
import app.playlist.picker.PlaylistCreatedSnackbar
import app.playlist.picker.PlaylistFlowHandler
import app.playlist.PlaylistViewModel
import com.calvazo.android.common_networking.remote.entities.PlaylistCreateSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ScreenContentRenderer(
    val viewModel: PlaylistViewModel,
    val scope: CoroutineScope,
    val showDialog: MutableState<Boolean>,
    val snackbarHostState: SnackbarHostState
) : (String, Boolean) -> Unit {

    override fun invoke(newValue: String, isChecked: Boolean) {
        // The create request runs in the view model's scope, with start, result and error handlers
        // from the picker package, so it outlives the calling scope.
        viewModel.playlistService.createPlaylistFlow(PlaylistCreateSpec(newValue))
            .onStart(PlaylistCreateStartHandler(viewModel, null))
            .onEach(PlaylistCreatedHandler(viewModel, null))
            .catch(PlaylistFlowHandler(viewModel, null, 1))
            .launchIn(viewModel.viewModelScope)
        // The dialog closes and the snackbar launches right after the request starts, not after it
        // succeeds.
        showDialog.value = false
        scope.launch(block = PlaylistCreatedSnackbar(snackbarHostState, null))
    }
}

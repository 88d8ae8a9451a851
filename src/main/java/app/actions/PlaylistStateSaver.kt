/*
 * Shows the state's pending snackbar message once, then clears it in the view model's UI state.
 */
package app.actions

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.update

class PlaylistStateSaver(
    private val state: UiState?,
    val client: SnackbarHostState,
    private val viewModel: ProfileViewModel,
) {

    suspend fun run() {
        val currentState = state ?: return
        // A null state, a null message or an empty message ends run without showing anything.
        val message = currentState.snackBarMessage ?: return
        if (message.isNotEmpty()) {
            client.showSnackbar(message)
            // showSnackbar suspends until the snackbar is dismissed, so the message is cleared
            // only afterward. Clearing it keeps a later run with fresh state from showing the same
            // message again.
            viewModel.uiState.update {
                it.copy(
                    snackBarMessage = ""
                )
            }
        }
    }
}

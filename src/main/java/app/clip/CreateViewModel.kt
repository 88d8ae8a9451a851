/*
 * Shows a pending snackbar message, then clears it in the view model so the same message is not
 * shown again.
 */
package app.clip

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

internal class CreateViewModel(
	private val snackbarHostState: SnackbarHostState,
	private val viewModel: SongDetailViewModel,
	private val queryState: MutableState<UiState>,
) {

	suspend fun run() {
		// An empty message means nothing is pending.
		if (queryState.value.snackBarMessage.isNotEmpty()) {
			val term = queryState.value.snackBarMessage
			// showSnackbar suspends until the snackbar is dismissed, so the message is cleared
			// only after that.
			snackbarHostState.showSnackbar(term)
			viewModel.uiState.update { it.copy(snackBarMessage = "") }
		}
	}
}

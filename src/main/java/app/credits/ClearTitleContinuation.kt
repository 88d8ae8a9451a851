package app.credits

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.update

/**
 * Shows the pending snack bar message and then clears it from the UI state.
 */
suspend fun clearTitleContinuation(
  uiState: CreditsUiState?,
  snackbarHostState: SnackbarHostState,
  viewModel: CreditsViewModel,
) {
  // A null uiState or message leaves nothing to show, and the empty string counts as "no message",
  // so the clear below never triggers another snackbar.
  val message = uiState?.snackBarMessage
  if (!message.isNullOrEmpty()) {
    snackbarHostState.showSnackbar(message)
    // Clearing runs only after showSnackbar returns, which is when the snackbar is dismissed or
    // times out, so the message stays in state while it is visible.
    viewModel.uiState.update { it.copy(snackBarMessage = "") }
  }
}

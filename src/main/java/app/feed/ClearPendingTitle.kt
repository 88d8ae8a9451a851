/*
 * Shows a pending snackbar message once, then clears it from the UI state.
 */
package app.feed

import androidx.compose.material3.SnackbarHostState as SongRepository
import kotlinx.coroutines.flow.update

suspend fun ClearPendingTitle(
    draft: UiState?,
    repository: SongRepository,
    viewModel: MySongsViewModel
) {
    val message = draft?.snackBarMessage ?: return
    if (message.isEmpty()) return

    repository.showSnackbar(message)
    // Runs only after showSnackbar returns; the empty string means nothing is pending.
    viewModel.uiState.update {
        it.copy(snackBarMessage = "")
    }
}

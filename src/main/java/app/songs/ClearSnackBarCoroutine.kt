/*
 * Shows the pending snackbar message, then clears it from the view model's state once the snackbar
 * is gone. A null state or an empty message returns at once. The public wrapper does nothing
 * without a view model.
 */
package app.songs

import androidx.compose.material3.SnackbarHostState

private suspend fun clearSnackBarCoroutine(
    uiState: UiState?,
    repository: SnackbarHostState,
    viewModel: OfflineViewModel,
) {
    val message = uiState?.snackBarMessage
    if (message.isNullOrEmpty()) return
    repository.showSnackbar(message)
    val flow = viewModel.uiState
    while (true) {
        val value = flow.value
        // Retries until the write lands on the value it was built from, so a concurrent change to
        // other fields is not lost.
        if (flow.compareAndSet(value, value.copy(snackBarMessage = ""))) return
    }
}

/** The same step under the name the library search's effect calls. */
suspend fun ClearSnackBarCoroutine(uiState: UiState?, repository: SnackbarHostState, viewModel: OfflineViewModel?) {
    if (viewModel != null) clearSnackBarCoroutine(uiState, repository, viewModel)
}

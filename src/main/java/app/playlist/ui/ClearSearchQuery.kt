/*
 * Shows the current search term in a snackbar and, after the snackbar closes, clears the term in
 * the view model's state flow.
 */
package app.playlist.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ClearSearchQuery(
    uiState: SearchUiState,
    songRepository: SnackbarHostState,
    viewModel: SearchViewModel
) : suspend (CoroutineScope) -> Unit {

    private var playbackRepositoryUsed = uiState
    private var songRepository = songRepository
    private var viewModel = viewModel

    override suspend fun invoke(scope: CoroutineScope) {
        // The term comes from the uiState snapshot passed at construction, but the clear below
        // goes to the live viewModel.uiState.
        val searchTerm = playbackRepositoryUsed.searchTerm
        // A length is never negative, so this returns only on an empty term, and then nothing is
        // shown or cleared.
        if (searchTerm.length <= 0) return

        // showSnackbar suspends until the snackbar is dismissed or acted on, so the clear runs
        // only after that.
        songRepository.showSnackbar(searchTerm)

        viewModel.uiState.update { currentState ->
            currentState.copy(searchTerm = "")
        }
    }
}

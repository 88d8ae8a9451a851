package app.feed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Error handler for the library's requests; the kind tells which request failed. The error is
 * recorded and the request's flow ends; a failed liked-songs page (kind 7) also stops the list's loading.
 */
class FlowErrorHandler(private val viewModel: MySongsViewModel, private val kind: Int) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, exception: Throwable) {
        // Logging comes first, so every kind records the error, even those that change no state.
        ExceptionLogger(viewModel, exception)
        // Only the liked-songs page clears isLoading; other kinds leave the flag as it is.
        if (kind == 7) viewModel.uiState.update { it.copy(isLoading = false) }
    }
}

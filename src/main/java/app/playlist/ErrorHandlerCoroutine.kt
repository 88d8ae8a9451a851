package app.playlist

import app.onboarding.screens.getCrashlytics
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

// Records a failed playlist request
internal fun PlaylistViewModel.onPlaylistsError(ex: Throwable) {
    getCrashlytics().recordException(ex)
}

// Records a failed page request and stops loading further pages
internal fun PlaylistViewModel.onLoadMoreError(ex: Throwable) {
    getCrashlytics().recordException(ex)
    // Setting isLoading to true stops loadPlaylists from requesting further pages.
    uiState.update { it.copy(loading = false, loadingMore = false) }
    isLoading = true
}

/**
 * Catch step of a playlist request started from a song's playlist sheet; kind says which request
 * failed (0 adding the clip, 3 removing it). Either way the failure is recorded.
 */
class ErrorHandlerCoroutine(
    private val viewModel: PlaylistViewModel,
    continuation: Continuation<Unit>?,
    private val kind: Int,
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable) {
        viewModel.onPlaylistsError(cause)
    }
}

package app.playlist.picker

import app.onboarding.screens.getCrashlytics
import app.playlist.PlaylistViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** Catch step of a playlist sheet request (kind 1: creating a playlist): ends the progress, records the failure. */
class PlaylistFlowHandler(
    private val viewModel: PlaylistViewModel,
    continuation: Continuation<Unit>?,
    private val kind: Int,
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable) {
        // Loading is cleared before recording, so it is already off if recording throws. kind is
        // not read, and the cause is not rethrown.
        viewModel.uiState.update { it.copy(loading = false) }
        getCrashlytics().recordException(cause)
    }
}

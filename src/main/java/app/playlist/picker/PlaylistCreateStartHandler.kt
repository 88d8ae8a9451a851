package app.playlist.picker

import app.playlist.PlaylistViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** Start step of creating a playlist from the song's playlist sheet: the sheet shows progress. */
class PlaylistCreateStartHandler(
    private val viewModel: PlaylistViewModel,
    continuation: Continuation<Unit>?,
) : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) {
        // Only sets loading. Nothing is emitted, and the collector and continuation are unused.
        viewModel.uiState.update { it.copy(loading = true) }
    }
}

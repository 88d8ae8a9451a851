/*
 * Collects messageFlow and discards each value; collecting a shared flow never completes, so this
 * suspends until cancelled.
 */
package app.clip

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun FlowCollectorContinuation(viewModel: SongDetailViewModel) {
    viewModel.messageFlow.asSharedFlow().collectLatest { }
}

/*
 * Collects the view model's event flow through a FlowStateCollector built from both handlers; a
 * shared flow never completes, so this suspends until cancelled.
 */
package app.home

import app.network.flow.FlowStateCollector
import kotlinx.coroutines.CoroutineScope

class ObserveStreamsSuspend(
    val viewModel: HomeViewModel,
    val stateHandler: () -> Unit,
    val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.eventFlow
        val collector = FlowStateCollector(15, this.stateHandler, this.action)
        flow.collect(collector)
    }
}

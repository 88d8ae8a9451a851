/*
 * Collects the view model's library state, handing each value to a FlowStateCollector built from
 * the action and view model; it suspends indefinitely.
 */
package app.home

import app.network.flow.FlowStateCollector
import kotlinx.coroutines.CoroutineScope

class CollectLibrarySuspend(
    val viewModel: HomeViewModel,
    val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = this.viewModel.libraryState
        val collector =
            FlowStateCollector(
                16,
                action,
                viewModel
            )
        state.collect(collector)
    }
}

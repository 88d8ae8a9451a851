/*
 * Loads notifications from the alerts repository, then emits one Unit to the collector as a
 * flow-building block.
 */
package app.home

import kotlinx.coroutines.flow.FlowCollector

class NavFlowCoroutine(
    private val viewModel: HomeViewModel,
) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(viewModel: HomeViewModel, continuation: kotlin.coroutines.Continuation<Unit>?) : this(viewModel)

    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        viewModel.alertsRepo.loadNotifications()
        collector.emit(Unit)
    }
}

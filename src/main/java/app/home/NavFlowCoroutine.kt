package app.home

import kotlinx.coroutines.flow.FlowCollector

class NavFlowCoroutine(
    private val viewModel: HomeViewModel,
) {
    /**
     * Emits only after the notifications load returns, which also happens when the load failed.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        viewModel.alertsRepo.loadNotifications()
        collector.emit(Unit)
    }
}

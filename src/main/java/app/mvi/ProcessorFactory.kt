package app.mvi

import analytics.AnalyticsManager
import app.tracking.MviState
import coroutine.CoroutineScopeHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Supplies the analytics manager to every processor created by MviViewModel.
 */
class ProcessorFactory(
    val analyticsManager: AnalyticsManager
) {
    /**
     * A processor for one view model: its state starts at [initialState], its collectors run in
     * [scope] and each event goes through [reducer].
     */
    fun expand(initialState: MviState, scope: CoroutineScope, reducer: ReducerReference): MviProcessor =
        MviProcessor(initialState, CoroutineScopeHolder(scope), reducer, analyticsManager)
}

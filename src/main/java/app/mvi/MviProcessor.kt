/*
 * Holds one view model's state and effect flows with its reducer, lock and analytics manager,
 * which EventDispatcher uses per event. Construction starts collectors in the given scope that log
 * each state and each effect, also sending effects to analytics.
 */
package app.mvi

import analytics.AnalyticsManager
import app.tracking.TrackingEvent
import app.tracking.MviState
import coroutine.CoroutineScopeHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex

class MviProcessor(
    initialState: MviState,
    val coroutineScope: CoroutineScopeHolder,
    val reducer: ReducerReference,
    val analyticsManager: AnalyticsManager
) : EventProcessor {

    val state: MutableStateFlow<MviState> = MutableStateFlow(initialState)
    val stateFlow = state.asStateFlow()

    /**
     * No replay or buffer: emit waits for collectors, and an effect emitted while none is
     * subscribed is dropped.
     */
    val effects = MutableSharedFlow<TrackingEvent>()
    val effectFlow = effects.asSharedFlow()

    /** Held while a reducer runs, so each event reduces the state the one before it left. */
    val reducerLock = Mutex()

    init {
        stateFlow.onEach {
            MviLoggingReference(0, this).invoke(it)
        }.launchIn(coroutineScope)

        effectFlow.onEach {
            MviLoggingReference(1, this).invoke(it)
        }.launchIn(coroutineScope)
    }
}

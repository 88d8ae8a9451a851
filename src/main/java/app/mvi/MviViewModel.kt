/*
 * Base for screen view models: subclasses implement process, and sendEvent runs each event through
 * it via an MviProcessor in viewModelScope. The type parameters are held only by unchecked casts,
 * so process must return and emit the matching types.
 */
package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracking.MethodTrackingEvent
import app.tracking.TrackingEvent
import app.tracking.MviState
import coroutine.CoroutineScopeHolder
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
abstract class MviViewModel<S : MviState, E : MethodTrackingEvent, F : TrackingEvent>(initialState: MviState, processorFactory: ProcessorFactory) : ViewModel() {

    /**
     * Lazy because it captures this; the stateFlow initializer below forces it during
     * construction.
     */
    private val processorHolder: MviProcessor by lazy {
        MviProcessor(
            initialState = initialState, coroutineScope = CoroutineScopeHolder(viewModelScope), reducer = ReducerReference(this as MviViewModel<MviState, MethodTrackingEvent, TrackingEvent>), analyticsManager = processorFactory.analyticsManager
        )
    }

    val stateFlow = processorHolder.stateFlow as StateFlow<S>
    val effectFlow: SharedFlow<F> = processorHolder.effectFlow as SharedFlow<F>

    abstract suspend fun process(
        state: S,
        event: E,
        collector: suspend (F) -> Unit,
    ): S

    fun sendEvent(event: MethodTrackingEvent) {
        with (processorHolder) {
            coroutineScope.launch {
                EventDispatcher(this@with, event).invokeSuspend()
            }
        }
    }

    /**
     * Replaces state directly, outside reducerLock, so it can interleave with an event being
     * reduced.
     */
    fun reduce(reducer: (S) -> S) {
        with (processorHolder) {
            state.value = reducer(state.value as S)
        }
    }
}

package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracking.MethodTrackingEvent
import com.calvazo.android.common_core_utils.mvi.MviEffect
import app.tracking.MviState
import coroutine.CoroutineScopeHolder
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

abstract class MviViewModel(initialState: MviState, processorFactory: ProcessorFactory) : ViewModel() {

    private val processorHolder: MviProcessor by lazy {
        MviProcessor(
            initialState = initialState, coroutineScope = CoroutineScopeHolder(viewModelScope), reducer = ReducerReference(this), analyticsManager = processorFactory.analyticsManager
        )
    }

    /**
     * Reading this during construction creates the processor at once and starts its collectors in
     * viewModelScope.
     */
    val stateFlow = processorHolder.stateFlow
    val effectFlow: SharedFlow<MviEffect> = processorHolder.effectFlow

    abstract suspend fun process(
        state: MviState,
        event: MethodTrackingEvent,
        collector: suspend (MviEffect) -> Unit,
    ): MviState

    /**
     * Each event runs in its own coroutine, so sendEvent returns before the reducer finishes.
     */
    fun sendEvent(event: MethodTrackingEvent) {
        with (processorHolder) {
            coroutineScope.launch {
                EventDispatcher(this@with, event).invokeSuspend()
            }
        }
    }

    /**
     * Changes state synchronously without event logging or analytics. The new state is still
     * logged through stateFlow.
     */
    fun reduce(reducer: (MviState) -> MviState) {
        with (processorHolder) {
            state.value = reducer(state.value)
        }
    }
}

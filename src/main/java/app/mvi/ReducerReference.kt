package app.mvi

import app.tracking.MethodTrackingEvent
import com.calvazo.android.common_core_utils.mvi.MviEffect
import app.tracking.MviState

/**
 * Adapts the view model's process method to the reducer function type that MviProcessor calls.
 */
class ReducerReference(
    private val processor: MviViewModel
) : suspend (MviState, MethodTrackingEvent, suspend (MviEffect) -> Unit) -> MviState {

    override suspend fun invoke(
        p1: MviState,
        p2: MethodTrackingEvent,
        p3: suspend (MviEffect) -> Unit
    ): MviState = processor.process(p1, p2, p3)
}

package app.mvi

import app.tracking.MethodTrackingEvent
import app.tracking.TrackingEvent
import app.tracking.MviState

/**
 * Adapts the view model's process method to the reducer function type that MviProcessor calls.
 */
class ReducerReference(
    private val processor: MviViewModel<MviState, MethodTrackingEvent, TrackingEvent>
) : suspend (MviState, MethodTrackingEvent, suspend (TrackingEvent) -> Unit) -> MviState {

    /**
     * The compiled form of the reference `viewModel::process` (arity, receiver, owner class, name,
     * JVM signature, flags); only the receiver matters.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(arity: Int, viewModel: MviViewModel<*, *, *>, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(viewModel as MviViewModel<MviState, MethodTrackingEvent, TrackingEvent>)

    override suspend fun invoke(
        p1: MviState,
        p2: MethodTrackingEvent,
        p3: suspend (TrackingEvent) -> Unit
    ): MviState = processor.process(p1, p2, p3)
}

package app.flow

// Modes of SuspendFlow as they stood in the first commit that copy library code: mode 0 is DataStore's
// data flow (androidx.datastore.core.DataStoreImpl, its states unwrapped by MappingCollector mode 0),
// mode 2's body is kotlinx.coroutines' AbstractFlow.collect for the flow {} builder (SafeFlow, with its
// internal SafeCollector), mode 3 is ChannelFlow.collect's coroutineScope start. The built SuspendFlow
// hands mode 2 to the library's flow {}; no code builds modes 0 and 3. This file stays out of the build.

import app.coroutines.CoroutineStarter
import app.flow.internal.CatchFlow
import app.flow.internal.CollectBlock
import app.flow.internal.ContextScope
import app.flow.internal.ScopedCollector
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuspendFlowLibraryCopies(
    private val source: Any?,
    private val mode: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Mode 1 and modes above 3 match no branch, so collect returns at once having emitted
        // nothing.
        when (mode) {
            // Mode 0 unwraps each upstream value through the rethrow-or-forward branch, so wrapped
            // failures surface as exceptions here.
            0 -> (source as CatchFlow<Any?>).collect(MappingCollector(collector, 0))
            2 -> {
                // The collector is built with the caller's coroutineContext, as it stands when
                // collect is called.
                val scoped = ScopedCollector(collector, coroutineContext)
                try {
                    // The source must be a suspend block with a ScopedCollector receiver, or the
                    // cast throws.
                    @Suppress("UNCHECKED_CAST")
                    (source as suspend ScopedCollector.() -> Unit).invoke(scoped)
                } finally {
                    // Runs even when the block throws or is cancelled, so the scoped collector is
                    // always released.
                    scoped.releaseIntercepted()
                }
            }
            // Either suspends or returns immediately when the started block completes without
            // suspending.
            3 -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val ctx = ContextScope(continuation, continuation.context)
                // When startOrReturn yields COROUTINE_SUSPENDED, collect stays suspended until the
                // continuation is resumed; any other result returns at once.
                CoroutineStarter.startOrReturn(ctx, ctx, CollectBlock(source, collector))
            }
        }
    }
}

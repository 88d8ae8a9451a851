package app.flow

import app.coroutines.CoroutineStarter
import app.flow.internal.CatchFlow
import app.flow.internal.CollectBlock
import app.flow.internal.ContextScope
import app.flow.internal.ReadOnlyStateFlow
import app.flow.internal.ScopedCollector
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuspendFlow(
    private val source: Any?,
    private val mode: Int
) : Flow<Any?> {

    /**
     * Mode 2 stores a suspending block as the source and runs it with a ScopedCollector on
     * collect.
     */
    constructor(block: suspend ScopedCollector.() -> Unit) : this(block, mode = 2)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // Mode 0 unwraps each upstream value through the rethrow-or-forward branch, so wrapped
            // failures surface as exceptions here.
            0 -> (source as CatchFlow<Any?>).collect(MappingCollector(collector, 0))
            // Mode 1 emits the stored source once as a single value.
            1 -> collector.emit(source)
            2 -> {
                val scoped = ScopedCollector(collector, coroutineContext)
                try {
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
                CoroutineStarter.startOrReturn(ctx, ctx, CollectBlock(source, collector))
            }
            else -> (source as ReadOnlyStateFlow<Any?>).collect(MappingCollector(collector, 9))
        }
    }
}

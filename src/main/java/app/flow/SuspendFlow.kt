/*
 * A Flow whose collect behaviour depends on mode. Mode 1 emits the stored value once, and mode 2
 * runs the stored block in a flow builder. Any other mode relays a state flow's users as ids
 * through MappingCollector mode 9.
 */
package app.flow

import app.flow.internal.ReadOnlyStateFlow
import app.flow.internal.ScopedCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class SuspendFlow(
    private val source: Any?,
    private val mode: Int
) : Flow<Any?> {

    /**
     * Supplying a block always selects mode 2.
     */
    constructor(block: suspend ScopedCollector.() -> Unit) : this(block, mode = 2)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            1 -> collector.emit(source)
            @Suppress("UNCHECKED_CAST")
            2 -> flow(source as suspend ScopedCollector.() -> Unit).collect(collector)
            else -> (source as ReadOnlyStateFlow<Any?>).collect(MappingCollector(collector, 9))
        }
    }
}

package app.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * The flow R8 built for kotlinx.coroutines' Flow.onEach(action), under the name and in the compiled
 * form its caller (app/network/flow/FlowStateCollector.kt, kind 3) uses.
 */
@Suppress("UNUSED_PARAMETER")
fun TransformingFlow(kind: Int, flow: Flow<Any?>, action: suspend (Any?) -> Unit): Flow<Any?> =
    flow.onEach(action)

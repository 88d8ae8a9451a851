package Qb

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * The flow `Flow.catch(action)` returns, built the way compiled callers build it (`new v_2(flow, action)`);
 * Java cannot call `catch` (a keyword there). action is the suspend (FlowCollector, Throwable) handler (Any: a Kotlin
 * suspend function type is not statically a Function3).
 */
@Suppress("UNCHECKED_CAST")
class v_2(flow: Flow<*>, action: Any) :
    Flow<Any?> by (flow as Flow<Any?>).catch(action as suspend FlowCollector<Any?>.(Throwable) -> Unit)

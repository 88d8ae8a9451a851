package Qb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

/** kotlinx.coroutines' FlowKt as compiled callers name it. */
object e0_2 {
    /** Flow.launchIn(scope). */
    @JvmStatic fun q(flow: Flow<*>, scope: CoroutineScope) = flow.launchIn(scope)
}

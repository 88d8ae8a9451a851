/*
 * Builds a flow from source through OffsetAnimationCollector and L0.d_2.Q, then collects it with
 * collector and scope.
 */
package app.network.flow

import L0.e1_2
import kotlinx.coroutines.CoroutineScope

class CollectFlowRunner(
    val source: e1_2,
    val collector: k0.d_2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = L0.d_2.Q(OffsetAnimationCollector(source, 0))
        flow.c(
            FlowStateCollectorLeftOutKinds(0, collector, scope)
        )
    }
}

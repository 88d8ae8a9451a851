/*
 * Invoking it suspends on the owner's refresh, whatever collector is passed.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshContinuation(private val owner: ResourceOwner) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        owner.refresh()
    }
}

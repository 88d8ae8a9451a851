/*
 * Collects owner's events with a FlowStateCollector of case 14 that wraps both callbacks; a null
 * owner returns at once.
 */
package app.generation

import app.network.flow.FlowStateCollector

suspend fun FlowCollectCoroutine(owner: CreateScreenViewModel?, onValue: Function1<Any?, Unit>, onCollect: () -> Unit) {
    owner?.let { viewModel -> viewModel.events.collect(FlowStateCollector(14, onValue, onCollect)) }
}

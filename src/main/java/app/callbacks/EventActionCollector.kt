package app.callbacks

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a screen's one-off events by running its callback for each (kind 1: the profile
 * screen's events).
 */
class EventActionCollector(private val action: () -> Unit, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        action()
    }
}

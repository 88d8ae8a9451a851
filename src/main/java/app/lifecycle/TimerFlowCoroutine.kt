/*
 * Keeps emitting the holder's next action and then waiting its delay, until the collecting
 * coroutine is cancelled.
 */
package app.lifecycle

import actions.ActionHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.emitTimer(
    timer: ActionHolder,
) {
    while (true) {
        val event = timer.action()
        emit(event)

        delay(timer.delayMillis)
    }
}

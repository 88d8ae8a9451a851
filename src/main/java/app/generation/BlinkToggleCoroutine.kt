/*
 * Waits five seconds, then loops forever, writing the next value of a fixed three-value cycle into
 * the state and pausing five seconds after each write. Any value other than the first two restarts
 * the cycle at its first value.
 */
package app.generation

import androidx.compose.runtime.MutableIntState as e0_2
import androidx.compose.runtime.MutableIntState as k0_2

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

// Cycles the state through three string resources, one step every five seconds
suspend fun BlinkToggleCoroutine(messageState: e0_2) {
    delay(5.seconds)
    while (true) {
        val state = messageState as k0_2
        val nextMessage = when (state.intValue) {
            2131886842 -> 2131886843
            2131886843 -> 2131886844
            else -> 2131886842
        }
        state.intValue = nextMessage
        delay(5.seconds)
    }
}

/*
 * Writes a callback's value into a Compose state, chosen by kind. Kinds 0 and 7 store it as a
 * String, kind 8 expects a Boolean, and other kinds throw.
 */
package app.account

import androidx.compose.runtime.MutableState

class StateSetter(
    private val state: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (state as MutableState<String>).value = value as String
            }

            7 -> (state as MutableState<String>).value = value as String

            8 -> {
                // This cast only checks the type: true is stored whichever Boolean arrives.
                value as Boolean
                (state as MutableState<Boolean>).value = true
            }

            else -> error("StateSetter kind $kind")
        }
    }
}

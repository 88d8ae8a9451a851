package app.account

import androidx.compose.runtime.MutableState
import app.model.InputValue
import app.model.GestureEvent
import app.model.ToggleValue
import app.model.PackedLongHolder

class StateSetter(
    private val state: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Each kind expects a fixed state and value type; any other pairing throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (state as MutableState<String>).value = value as String
            }

            1 -> {
                (state as MutableState<Boolean>).value = (value as GestureEvent).enabled()
            }

            2 -> {
                // The cast only checks the type; the value itself is ignored and the state is
                // always set to true.
                value as ToggleValue
                (state as MutableState<Boolean>).value = true
            }

            3 -> {
                (state as MutableState<InputValue>).value = value as InputValue
            }

            4 -> (state as MutableState<InputValue>).value = value as InputValue
            5 -> (state as MutableState<InputValue>).value = value as InputValue
            // For example, packed 0x00000190000000C8 splits into 400 and 200, which stores 200f.
            6 -> {
                // Packed width/height; the smaller of the two halves
                val packed = (value as PackedLongHolder).packedValue
                (state as MutableState<Float>).value =
                    minOf((packed shr 32).toInt(), (packed and 0xffffffffL).toInt()).toFloat()
            }

            7 -> (state as MutableState<String>).value = value as String

            8 -> {
                // As with ToggleValue, a non-Boolean throws, and false still sets the state to
                // true.
                value as Boolean
                (state as MutableState<Boolean>).value = true
            }

            else -> {
                value as ToggleValue
                (state as MutableState<Boolean>).value = true
            }
        }
    }
}

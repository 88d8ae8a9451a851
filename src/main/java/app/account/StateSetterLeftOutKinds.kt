package app.account

// Kinds 1 to 6 and the last case of StateSetter as they stood in the first commit. No code builds these kinds, and
// the value types they cast to (app.model.InputValue, GestureEvent, ToggleValue, PackedLongHolder) exist nowhere, so
// this file stays out of the build.

import androidx.compose.runtime.MutableState
import app.model.InputValue
import app.model.GestureEvent
import app.model.ToggleValue
import app.model.PackedLongHolder

/**
 * kind decides both the state's value type and how value is turned into it; a mismatched pair
 * throws ClassCastException.
 */
private fun leftOutKinds(state: MutableState<*>, kind: Int, value: Any?) {
        when (kind) {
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

            // Kinds 3, 4 and 5 all store the value exactly as it is.
            4 -> (state as MutableState<InputValue>).value = value as InputValue
            5 -> (state as MutableState<InputValue>).value = value as InputValue
            // For example, packed 0x00000190000000C8 splits into 400 and 200, which stores 200f.
            6 -> {
                // Packed width/height; the smaller of the two halves
                val packed = (value as PackedLongHolder).packedValue
                (state as MutableState<Float>).value =
                    minOf((packed shr 32).toInt(), (packed and 0xffffffffL).toInt()).toFloat()
            }

            else -> {
                // This is the same as kind 2: only the type is checked, and the state becomes
                // true.
                value as ToggleValue
                (state as MutableState<Boolean>).value = true
            }
        }
}

package L0

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** State types under R8's names: MutableFloatState (`d0_2`), FloatState (`j0_2`, floatValue as `j()`), MutableIntState (`e0_2`). */
typealias d0_2 = MutableFloatState
typealias j0_2 = FloatState
typealias e0_2 = MutableIntState

/**
 * Reading floatValue in composition records the read, so the caller recomposes when the value
 * changes.
 */
inline fun FloatState.j(): Float = floatValue

/** MutableState's setter as compiled callers call it. */
inline fun <T> MutableState<T>.setValue(value: T) {
    // Writing the value inside a snapshot invalidates every composition that read it.
    this.value = value
}

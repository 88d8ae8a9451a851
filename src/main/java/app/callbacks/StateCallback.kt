package app.callbacks

import androidx.compose.runtime.MutableFloatState

/** Hands the value [state] holds to [action] ([kind] tells the call sites apart): a seek once dragging ends. */
class StateCallback(private val kind: Int, private val action: (Float) -> Unit, private val state: MutableFloatState) : () -> Unit {
    override fun invoke() = action(state.floatValue)
}

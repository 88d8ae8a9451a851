package statecallbacks

import androidx.compose.runtime.MutableState

/** Shows what [state] flags (a sheet of the full-screen player; [kind] tells them apart). */
class StateToggleLambda(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    /**
     * The flag is always set to true, never back to false; the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = true
    }
}

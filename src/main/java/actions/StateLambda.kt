package actions

import androidx.compose.runtime.MutableState

/** A click that flips a remembered flag; [kind] 26: the create form's model selector opens or closes. */
class StateLambda(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Throws ClassCastException if the state holds anything other than a Boolean, and
        // NullPointerException if it holds null.
        state.value = !(state.value as Boolean)
        return Unit
    }
}

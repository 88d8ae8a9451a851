package app.handlers

import androidx.compose.runtime.MutableState
import app.ui.screen.FlagSetterAction

/** A boolean state's setter under the name PlaylistUiLambda uses: hands on to FlagSetterAction (same state and index). */
class StateToggleLambda(private val state: Any?, private val index: Int) : () -> Unit {
    override fun invoke() {
        // state must be a MutableState, or the cast throws when the setter is invoked.
        FlagSetterAction(state as MutableState<*>, index).invoke()
    }
}

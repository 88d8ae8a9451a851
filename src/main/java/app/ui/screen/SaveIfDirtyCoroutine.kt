package app.ui.screen

import androidx.compose.runtime.MutableState
import app.ui.compose.ConnectivityChecker

suspend fun saveIfDirtyCoroutine(target: ConnectivityChecker, dirtyState: MutableState<Boolean>) {
    // Skips saving unless the dirty flag is set at the moment of the call.
    if (dirtyState.value) {
        target.saveChanges()
    }
}

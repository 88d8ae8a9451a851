package app.ui.screen

import androidx.compose.runtime.MutableState
import app.ui.compose.ConnectivityChecker

suspend fun saveIfDirtyCoroutineAlt(target: ConnectivityChecker, dirtyState: MutableState<Boolean>) {
    // Same rule as saveIfDirtyCoroutine; only the name differs.
    if (dirtyState.value) {
        target.saveChanges()
    }
}

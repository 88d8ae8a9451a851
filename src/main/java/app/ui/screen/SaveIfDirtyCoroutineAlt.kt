/*
 * Shows the sheet only if dirtyState is true and suspends until the show finishes; with a false
 * flag it returns immediately.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun saveIfDirtyCoroutineAlt(target: SheetState, dirtyState: MutableState<Boolean>) {
    if (dirtyState.value) {
        target.show()
    }
}

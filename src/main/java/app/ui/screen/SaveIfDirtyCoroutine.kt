/*
 * Shows the sheet only when the dirty flag is true, suspending until it is shown; otherwise it
 * returns at once.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun saveIfDirtyCoroutine(target: SheetState, dirtyState: MutableState<Boolean>) {
    if (dirtyState.value) {
        target.show()
    }
}

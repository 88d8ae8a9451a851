/*
 * Shows the given bottom sheet state only if the flag is true when run is called; otherwise run
 * returns immediately.
 */
package app.actions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState

/**
 * Runs [repository]'s suspend action when [flag] is set
 */
@OptIn(ExperimentalMaterial3Api::class)
class FlagSyncTask(
    private val repository: androidx.compose.material3.SheetState,
    private val flag: MutableState<Boolean>
) {

    suspend fun run() {
        if (flag.value) {
            repository.show()
        }
    }
}

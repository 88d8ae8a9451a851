package app.actions

import androidx.compose.runtime.MutableState

/**
 * Runs [repository]'s suspend action when [flag] is set
 */
class FlagSyncTask(
    private val repository: H0.k2_2,
    private val flag: MutableState<Boolean>
) {

    /**
     * When flag is false this returns without touching repository.
     */
    suspend fun run() {
        if (flag.value) {
            repository.e()
        }
    }
}

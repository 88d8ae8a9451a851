package app.feed

import androidx.compose.runtime.MutableState
import app.ui.compose.ConnectivityChecker

/**
 * Calls show only while the flag is true, checked when invoked.
 */
class FlagGatedSave(private val repository: ConnectivityChecker, private val flag: MutableState<Boolean>) {
    suspend operator fun invoke() {
        if (flag.value) {
            repository.show()
        }
    }
}

package app.clip

import androidx.compose.runtime.MutableState
import app.ui.compose.ConnectivityChecker

class SetFlagLambda(private val repository: ConnectivityChecker, private val flagState: MutableState<Boolean>) {
    /**
     * The flag is set only after check() returns. If the check throws, the flag stays unchanged.
     */
    suspend operator fun invoke() {
        repository.check()
        flagState.value = true
    }
}

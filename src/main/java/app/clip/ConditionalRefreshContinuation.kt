package app.clip

import androidx.compose.runtime.MutableState
import app.ui.compose.ConnectivityChecker

suspend fun ConditionalRefreshContinuation(shareState : ConnectivityChecker, isLoading : MutableState<Boolean>) {
    // Shows the checker only while loading is true; otherwise it does nothing.
    if (isLoading.value) {
        shareState.show()
    }
}

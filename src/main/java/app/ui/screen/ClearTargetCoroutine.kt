package app.ui.screen

import app.ui.compose.ConnectivityChecker

suspend fun clearTargetCoroutine(target: ConnectivityChecker) {
    // Only forwards to the target; no state of its own is cleared.
    target.checkConnectivity()
}

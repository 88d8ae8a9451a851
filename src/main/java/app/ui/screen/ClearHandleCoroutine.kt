package app.ui.screen

import app.ui.compose.ConnectivityChecker

suspend fun clearHandleCoroutine(target: ConnectivityChecker) {
    // Same body as clearTargetCoroutine; only the name differs.
    target.checkConnectivity()
}

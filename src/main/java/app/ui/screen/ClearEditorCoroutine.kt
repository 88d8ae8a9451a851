package app.ui.screen

import app.ui.compose.ConnectivityChecker

suspend fun clearEditorCoroutine(target: ConnectivityChecker) {
    // Only forwards to the target; no editor state is touched here.
    target.checkConnectivity()
}

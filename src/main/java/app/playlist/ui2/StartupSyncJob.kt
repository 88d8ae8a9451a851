package app.playlist.ui2

import app.ui.compose.ConnectivityChecker

/**
 * Runs the connectivity check once at startup; the result is handled inside the checker.
 */
suspend fun startupSyncJob(
    repository: ConnectivityChecker
) {
    repository.checkConnectivity()
}

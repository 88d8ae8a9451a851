package app.playlist.ui2

import app.ui.compose.ConnectivityChecker

/**
 * Same single connectivity check as at startup, reused for retries.
 */
suspend fun retrySyncJob(
    repository: ConnectivityChecker
) {
    repository.checkConnectivity()
}

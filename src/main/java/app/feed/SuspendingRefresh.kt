package app.feed

import app.ui.compose.ConnectivityChecker

/**
 * Only calls hide on the checker.
 */
class SuspendingRefresh(private val repository: ConnectivityChecker) {
    suspend operator fun invoke() {
        repository.hide()
    }
}

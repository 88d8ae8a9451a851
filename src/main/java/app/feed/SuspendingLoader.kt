package app.feed

import app.ui.compose.ConnectivityChecker

/**
 * Only calls hide on the checker; no state is read.
 */
class SuspendingLoader(private val repository: ConnectivityChecker) {
    suspend operator fun invoke() {
        repository.hide()
    }
}

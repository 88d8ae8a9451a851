package app.clip

import app.ui.compose.ConnectivityChecker

class FeedRetryLambda(private val repository: ConnectivityChecker) {
    /**
     * Runs a connectivity check before a retry.
     */
    suspend operator fun invoke() {
        repository.check()
    }
}

package app.clip

import app.ui.compose.ConnectivityChecker

class FeedLoadLambda(private val repository: ConnectivityChecker) {
    /**
     * Runs a connectivity check when the feed loads.
     */
    suspend operator fun invoke() {
        repository.check()
    }
}

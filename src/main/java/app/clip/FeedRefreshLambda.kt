package app.clip

import app.ui.compose.ConnectivityChecker

class FeedRefreshLambda(private val repository: ConnectivityChecker) {
    /**
     * Runs a connectivity check when the feed is refreshed.
     */
    suspend operator fun invoke() {
        repository.check()
    }
}

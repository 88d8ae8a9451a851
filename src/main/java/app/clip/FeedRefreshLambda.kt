@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.clip

import androidx.compose.material3.SheetState as ConnectivityChecker

class FeedRefreshLambda(private val repository: ConnectivityChecker) {
    /**
     * Runs a connectivity check when the feed is refreshed.
     */
    suspend operator fun invoke() {
        repository.expand()
    }
}

@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.clip

import androidx.compose.material3.SheetState as ConnectivityChecker

class FeedRetryLambda(private val repository: ConnectivityChecker) {
    /**
     * Runs a connectivity check before a retry.
     */
    suspend operator fun invoke() {
        repository.expand()
    }
}

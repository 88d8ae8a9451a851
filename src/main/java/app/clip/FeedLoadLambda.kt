/*
 * Suspends on expand of the wrapped sheet state, so the caller resumes only after that call
 * returns.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.clip

import androidx.compose.material3.SheetState as ConnectivityChecker

class FeedLoadLambda(private val repository: ConnectivityChecker) {
    suspend operator fun invoke() {
        repository.expand()
    }
}

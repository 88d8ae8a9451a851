@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.feed

import androidx.compose.material3.SheetState as ConnectivityChecker

/**
 * Only calls hide on the checker; no state is read.
 */
class SuspendingLoader(private val repository: ConnectivityChecker) {
    suspend operator fun invoke() {
        repository.hide()
    }
}

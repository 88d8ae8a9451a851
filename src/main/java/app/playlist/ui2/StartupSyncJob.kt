/*
 * Suspends while hiding the given Material 3 sheet state through its hide() call.
 */
package app.playlist.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as ConnectivityChecker

@OptIn(ExperimentalMaterial3Api::class)
suspend fun startupSyncJob(
    repository: ConnectivityChecker
) {
    repository.hide()
}

/*
 * Hides a Material 3 sheet state by suspending in hide(). The class binds one sheet state so it
 * can run as a step that takes a coroutine scope, which it does not use.
 */
package app.playlist.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as ConnectivityChecker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

@OptIn(ExperimentalMaterial3Api::class)
suspend fun retrySyncJob(
    repository: ConnectivityChecker
) {
    repository.hide()
}

/** Launched from the playlist screen (LaunchAction kind 1): hides the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
class RetrySyncJob(private val sheetState: ConnectivityChecker, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = retrySyncJob(sheetState)
}

@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.playlist.ui2

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// LaunchSetVisibleAction's kinds 2 and 3 (a sheet's open, its shown flag already set): show the sheet.

class SyncPlaylistContinuation(private val sheetState: SheetState, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * This suspends until the sheet is shown. It is cancelled with the scope that launched it.
     */
    override suspend fun invoke(scope: CoroutineScope) = sheetState.show()
}

/**
 * This behaves the same as SyncPlaylistContinuation; only the class differs.
 */
class ReloadPlaylistContinuation(private val sheetState: SheetState, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.show()
}

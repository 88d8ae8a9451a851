@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.actions

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** ActionCallbackFactory kind 0's launched step: hides the sheet. */
class RemoveSongFromPlaylistJob(private val sheetState: SheetState, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.hide()
}

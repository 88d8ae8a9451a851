package app.playlist.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched from the playlist screen (LaunchAction's other kinds): shows the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
class RefreshPlaylistContinuation(private val sheetState: SheetState, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * This suspends until the show animation ends. The continuation argument is never stored.
     */
    override suspend fun invoke(scope: CoroutineScope) = sheetState.show()
}

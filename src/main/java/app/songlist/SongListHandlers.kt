@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.songlist

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import songlist.SongListViewModel
import songlist.reportCaughtException
import songlist.showMessageCoroutine
import kotlin.coroutines.Continuation

// The song list's coroutine steps under the names the song menu's lambdas (PlaylistActionHandler, SongEditHandler) use.

/** The catch step of a song request ([kind] tells the call sites apart): songlist's reportCaughtException. */
class SongListFlowHandler(private val viewModel: SongListViewModel, continuation: Continuation<Unit>?, private val kind: Int) :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * The failure goes to reportCaughtException; once this returns without emitting, the flow
     * ends.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) = reportCaughtException(viewModel, cause)
}

/** After feedback is sent: songlist's showMessageCoroutine (the message, then the sheet hidden, then [onDismiss]). */
class FeedbackSentHandler(private val onDismiss: () -> Unit, private val onFeedbackSent: (String) -> Unit, private val sheetState: SheetState,
                          private val message: String, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The order of message, hide and dismiss is kept inside showMessageCoroutine; this only passes
     * the values through.
     */
    override suspend fun invoke(scope: CoroutineScope) = showMessageCoroutine(onFeedbackSent, message, sheetState, onDismiss)
}

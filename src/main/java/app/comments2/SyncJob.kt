/*
 * Reports the currently selected comment for a user, if one is selected. Afterwards it launches a
 * coroutine on the stored scope that runs LoadingReset to clear the selection, hide the sheet and
 * reset loading. Nothing happens when the selection is null or empty.
 */
package app.comments2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

@OptIn(ExperimentalMaterial3Api::class)
class SyncJob(
    private val session: CommentsUiState,
    private val repository: CommentViewModel,
    private val userId: String,
    private val scope: CoroutineScope,
    private val onComplete: SheetState,
    private val isLoading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is dropped; only the six state values are kept.
     */
    constructor(session: CommentsUiState, repository: CommentViewModel, userId: String, scope: CoroutineScope, onComplete: SheetState, isLoading: MutableState<Boolean>, continuation: Continuation<Unit>?) : this(session, repository, userId, scope, onComplete, isLoading)

    override suspend fun invoke(launched: CoroutineScope) {
        // Nothing to report when no comment is selected
        val comment = session.selectedCommentToReport
        // Empty values are skipped as well as null.
        if (!comment.isNullOrEmpty()) {
            repository.reportComment(session.selectedCommentToReport, userId)
            // Launched on the stored scope, not the receiver, so the reset runs as its own job
            // after reportComment returns.
            scope.launch {
                LoadingReset(repository, onComplete, isLoading).run()
            }
        }
    }
}

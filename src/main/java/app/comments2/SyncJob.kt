package app.comments2

import H0.k2_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SyncJob(
    private val session: SessionState,
    private val repository: CommentViewModel,
    private val userId: String,
    private val scope: CoroutineScope,
    private val onComplete: k2_2,
    private val isLoading: MutableState<Boolean>
) {
    suspend fun run() {
        // Nothing to report when no comment is selected
        val comment = session.selectedCommentToReport
        // Both null and an empty string skip the report and the reset.
        if (!comment.isNullOrEmpty()) {
            repository.reportComment(session.selectedCommentToReport, userId)
            // The reset runs in a new coroutine on scope, so run() returns right after the report
            // call without waiting for the reset.
            scope.launch {
                LoadingReset(repository, onComplete, isLoading).run()
            }
        }
    }
}

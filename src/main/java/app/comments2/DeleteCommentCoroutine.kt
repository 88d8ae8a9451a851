/*
 * Deletes one comment as a suspend block. For each emission of the delete flow, it runs
 * ResetCoroutine with the view model and the clip id.
 */
package app.comments2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.Continuation

class DeleteCommentCoroutine(
    private val clipId: String?,
    private val commentId: String,
    private val viewModel: CommentViewModel,
) : suspend (CoroutineScope) -> Unit {
    constructor(clipId: String?, commentId: String, viewModel: CommentViewModel, continuation: Continuation<Unit>?) : this(clipId, commentId, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // A null clipId skips the delete entirely. The flow is launched in viewModelScope rather
        // than in the scope passed in, so it keeps running after that caller's scope is cancelled.
        clipId?.let { clipId ->
            viewModel.commentsService.deleteCommentFlow(commentId)
                .onEach(ResetCoroutine(viewModel, clipId, null) as suspend (Any?) -> Unit)
                .launchIn(viewModel.viewModelScope)
        }
    }
}

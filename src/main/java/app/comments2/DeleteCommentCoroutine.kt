package app.comments2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DeleteCommentCoroutine(
    private val clipId: String?,
    private val commentId: String,
    private val viewModel: CommentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        clipId?.let { clipId ->
            viewModel.commentsService.deleteCommentFlow(commentId)
                .onEach(ResetCoroutine(viewModel, clipId))
                .launchIn(viewModel.viewModelScope)
        }
    }
}

package app.comments2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Start step of loading a comment's replies: marks that comment's replies as loading.
 */
class CommentRepliesFlowBuilder(
    private val viewModel: CommentViewModel,
    private val commentId: String,
    continuation: Continuation<Unit>?,
) : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) {
        // This sets only the mark; CommentRepliesCollector clears it. update retries on
        // contention, so concurrent changes to other fields are kept.
        viewModel.state.update { it.copy(commentRepliesLoadingMap = it.commentRepliesLoadingMap + (commentId to true)) }
    }
}

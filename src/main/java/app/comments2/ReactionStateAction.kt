package app.comments2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** Start step of a like or unlike: that comment shows progress until the result is applied. */
class ReactionStateAction(
    private val viewModel: CommentViewModel,
    private val commentId: String,
    continuation: Continuation<Unit>?,
) : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) {
        // This only sets the mark. Whatever applies the result must reset it to false, or the
        // comment keeps showing progress.
        viewModel.state.update { it.copy(commentReactLoadingMap = it.commentReactLoadingMap + (commentId to true)) }
    }
}

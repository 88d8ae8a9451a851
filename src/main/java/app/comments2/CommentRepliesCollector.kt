package app.comments2

import app.onboarding.forms.toCommentReplyState
import com.calvazo.android.common_networking.remote.entities.CommentRepliesSchema
import kotlinx.coroutines.flow.update
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * Stores a comment's loaded replies under its id and ends its loading mark; a response without a
 * body leaves the replies shown before.
 */
class CommentRepliesCollector(
    private val viewModel: CommentViewModel,
    private val commentId: String,
    continuation: Continuation<Unit>?,
) : suspend (Response<CommentRepliesSchema?>) -> Unit {
    override suspend fun invoke(response: Response<CommentRepliesSchema?>) {
        // A missing body gives null rather than an empty list, so the earlier replies stay. An
        // empty reply list still replaces them.
        val replies = response.body()?.replies?.map { it.toCommentReplyState() }
        // The loading mark is cleared whether or not a body came back, so a failed load still ends
        // it.
        viewModel.state.update {
            it.copy(
                commentRepliesMap = if (replies == null) it.commentRepliesMap else it.commentRepliesMap + (commentId to replies),
                commentRepliesLoadingMap = it.commentRepliesLoadingMap + (commentId to false),
            )
        }
    }
}

/*
 * Merges one page of comments from the server into caller.state and keeps caller's paging fields
 * up to date. Each result is turned into a list item state and appended after what is already
 * shown. When the combined size reaches the server's totalCount, caller.isLoading is set to true.
 * Otherwise the next cursor is stored in caller.pageToken for the next request. Both spinners are
 * switched off either way.
 */
package app.comments2

import app.comments.CommentListItemState
import app.onboarding.forms.toCommentReplyState
import com.calvazo.android.common_networking.remote.entities.CommentsSchema
import kotlinx.coroutines.flow.update
import retrofit2.Response

class LoadCommentsAction(private val caller: CommentViewModel) : suspend (Response<CommentsSchema?>) -> Unit {
    override suspend fun invoke(response: Response<CommentsSchema?>) {
        val schema = response.body()
        caller.state.update { oldState ->
            // Every comment is already loaded.
            if (oldState.content != null && oldState.content.size >= (schema?.totalCount ?: 0)) {
                caller.isLoading = true
                return@update oldState.copy(loading = false, loadingMore = false)
            }

            val commentingAllowed = schema?.allowComment
            val banReason = schema?.disableReason
            val data = schema?.results?.map { schemaModel ->
                CommentListItemState(
                    id = schemaModel.id,
                    clipId = schemaModel.clipId,
                    userId = schemaModel.userId,
                    userDisplayName = schemaModel.userDisplayName,
                    userHandle = schemaModel.userHandle,
                    userAvatarUrl = schemaModel.userAvatarUrl,
                    userCommentsBlocked = schemaModel.userCommentsBlocked,
                    content = schemaModel.content,
                    createdAt = schemaModel.createdAt,
                    numLikes = schemaModel.numLikes,
                    numReplies = schemaModel.numReplies,
                    reactionType = schemaModel.reactionType,
                    replies = schemaModel.replies?.map { replyModel ->
                        replyModel.toCommentReplyState()
                    }
                )
            }.orEmpty()
            // prev is empty on the first load. New items go after the old ones, with no check for
            // duplicate ids.
            val prev = oldState.content.orEmpty()

            val newWithExisting = prev + data
            // For example, 20 shown plus 10 new with totalCount 30 gives 30, so isLoading is set
            // and pageToken keeps its old value. With totalCount 50, the cursor is stored instead.
            if (newWithExisting.size >= (schema?.totalCount ?: 0)) {
                caller.isLoading = true
            } else {
                caller.pageToken = schema?.nextCursor
            }

            // totalCount stays null when the body is null.
            val totalCount = schema?.totalCount

            oldState.copy(
                loading = false,
                loadingMore = false,
                content = newWithExisting,
                commentingAllowed = commentingAllowed,
                banReason = banReason,
                totalCount = totalCount
            )
        }
    }
}

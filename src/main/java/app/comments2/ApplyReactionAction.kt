/*
 * Applies the server's reply to a comment reaction to caller.state in one state update. It writes
 * the like count and reaction onto the matching comment wherever it appears: in the top-level
 * list, in a top-level item's embedded replies, or in the loaded replies stored under
 * parentCommentId. It then clears that comment's reaction loading flag.
 */
package app.comments2

import com.calvazo.android.common_networking.remote.entities.CommentReactionSchema
import kotlinx.coroutines.flow.update
import retrofit2.Response
import kotlin.coroutines.Continuation

class ApplyReactionAction(
    private val parentCommentId: String?,
    private val commentId: String,
    private val caller: CommentViewModel
) : suspend (Response<CommentReactionSchema>) -> Unit {
    constructor(parentCommentId: String?, commentId: String, caller: CommentViewModel, continuation: Continuation<Unit>?) : this(parentCommentId, commentId, caller)

    override suspend fun invoke(response: Response<CommentReactionSchema>) {
        // A null body still runs the update, so the counts become 0 and the reaction becomes null.
        val reaction = response.body()

        caller.state.update { oldState ->
            val content = oldState.content?.map { item ->

                if (commentId == item.id) {
                    // The fields are set on the existing item objects, which are then returned.
                    // For example, a body with numLikes 5 and reactionType "LIKE" gives 5 and
                    // "like". Any other reaction type gives null.
                    item.numLikes = reaction?.numLikes ?: 0
                    item.reactionType = if (reaction?.reactionType == "LIKE") "like" else null
                } else {
                    // For top-level items that don't match, this searches their embedded replies
                    // for the id and sets the matching reply in place.
                    item.replies?.map { target ->
                        if (commentId == target.id) {
                            target.numLikes = reaction?.numLikes ?: 0
                            target.reactionType = if (reaction?.reactionType == "LIKE") "like" else null
                        }
                    }
                }
                item
            }

            val repliesMap = oldState.commentRepliesMap.toMutableMap()
            // Stored replies are changed only when a non-empty parent id is given. Otherwise the
            // copied map stays as it was.
            if (!parentCommentId.isNullOrEmpty()) {
                repliesMap.forEach { (key, value) ->
                    if (key == parentCommentId) {
                        repliesMap[key] = value.map { target ->
                            if (target.id == commentId) {
                                target.numLikes = reaction?.numLikes ?: 0
                                target.reactionType = if (reaction?.reactionType == "LIKE") "like" else null
                            }
                            target
                        }
                    } else {
                        repliesMap[key] = value
                    }
                }
            }

            val reactLoadingMap = oldState.commentReactLoadingMap.toMutableMap()

            // This flag is cleared even when no comment matched the id.
            reactLoadingMap[commentId] = false

            oldState.copy(
                content = content,
                commentRepliesMap = repliesMap,
                commentReactLoadingMap = reactLoadingMap
            )
        }
    }
}

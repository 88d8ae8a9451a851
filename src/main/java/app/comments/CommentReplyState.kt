/*
 * Holds one reply under a comment. Only the like count and reaction type can be changed in place.
 */
package app.comments

data class CommentReplyState(
    val id: String,
    val userId: String,
    val userDisplayName: String,
    val userHandle: String,
    val userAvatarUrl: String,
    val userCommentsBlocked: Boolean?,
    val content: String,
    val createdAt: String,
    var numLikes: Int,
    val parentId: String?,
    var reactionType: String?,
)

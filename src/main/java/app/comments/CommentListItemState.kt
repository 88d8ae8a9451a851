/*
 * Holds one top-level comment for a list: author details, text, like count and an optional inline
 * page of replies, with a continuation token for loading more.
 */
package app.comments

data class CommentListItemState(
    val id: String,
    val clipId: String,
    val userId: String,
    val userDisplayName: String,
    val userHandle: String,
    val userAvatarUrl: String,
    val userCommentsBlocked: Boolean? = null,
    val content: String,
    val createdAt: String,
    var numLikes: Int,
    val parentId: String? = null,
    val numReplies: Int?,
    val replies: List<CommentReplyState>? = null,
    val replyContinuationToken: String? = null,
    val trackTimestamp: Long? = null,
    var reactionType: String? = null,
)

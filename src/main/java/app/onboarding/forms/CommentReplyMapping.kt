package app.onboarding.forms

import app.comments.CommentReplyState
import com.calvazo.android.common_networking.remote.entities.CommentReplySchema

/** A reply as the comment list shows it. */
fun CommentReplySchema.toCommentReplyState() = CommentReplyState(
    id = id,
    userId = userId,
    userDisplayName = userDisplayName,
    userHandle = userHandle,
    userAvatarUrl = userAvatarUrl,
    userCommentsBlocked = userCommentsBlocked,
    content = content,
    createdAt = createdAt,
    numLikes = numLikes,
    parentId = parentId,
    reactionType = reactionType,
)

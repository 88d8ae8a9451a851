/*
 * Kotlinx serialization model of a comment, mapping snake_case JSON keys to properties through
 * SerialName. Nested replies decode as a list of CommentReplySchema. Only numLikes and
 * reactionType are var, so they can change in place after decoding.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default are required, so a JSON object missing any of them fails to decode.
 * Nullable ones default to null when the key is absent.
 */
@Serializable
data class CommentSchema(
    val id: String,
    @SerialName("clip_id")
    val clipId: String,
    @SerialName("user_id")
    val userId: String,
    @SerialName("user_display_name")
    val userDisplayName: String,
    @SerialName("user_handle")
    val userHandle: String,
    @SerialName("user_avatar_url")
    val userAvatarUrl: String,
    @SerialName("user_comments_blocked")
    val userCommentsBlocked: Boolean? = null,
    val content: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("num_likes")
    var numLikes: Int,
    @SerialName("parent_id")
    val parentId: String? = null,
    @SerialName("num_replies")
    val numReplies: Int? = null,
    val replies: List<CommentReplySchema>? = null,
    @SerialName("reply_continuation_token")
    val replyContinuationToken: String? = null,
    @SerialName("track_timestamp")
    val trackTimestamp: Long? = null,
    @SerialName("reaction_type")
    var reactionType: String? = null
)

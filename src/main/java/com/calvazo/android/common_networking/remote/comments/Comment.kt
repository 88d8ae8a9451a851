/*
 * Describes one comment on a clip for kotlinx.serialization, mapping snake_case JSON keys to
 * camelCase properties, and carries its nested replies, a reply continuation token and optional
 * extra fields alongside the core ones.
 */
package com.calvazo.android.common_networking.remote.comments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default must be present in the input or decoding fails, while each nullable
 * property defaults to null when its key is absent.
 */
@Serializable
data class Comment(
    val id: String,
    @SerialName("clip_id") val clipId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("user_display_name") val userDisplayName: String,
    @SerialName("user_handle") val userHandle: String,
    @SerialName("user_avatar_url") val userAvatarUrl: String,
    @SerialName("user_comments_blocked") val userCommentsBlocked: Boolean? = null,
    val content: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("num_likes") val numLikes: Int,
    @SerialName("parent_id") val parentId: String? = null,
    @SerialName("num_replies") val numReplies: Int? = null,
    val replies: List<CommentReply>? = null,
    @SerialName("reply_continuation_token") val replyContinuationToken: String? = null,
    @SerialName("track_timestamp") val trackTimestamp: Long? = null,
    @SerialName("reaction_type") val reactionType: String? = null,
)

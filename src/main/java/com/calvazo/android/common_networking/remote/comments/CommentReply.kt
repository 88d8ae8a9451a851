/*
 * Maps a comment reply's snake_case JSON keys to Kotlin properties for kotlinx.serialization.
 */
package com.calvazo.android.common_networking.remote.comments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the three nullable fields may be absent from the JSON, decoding to null; any other missing
 * key makes decoding fail.
 */
@Serializable
data class CommentReply(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("user_display_name") val userDisplayName: String,
    @SerialName("user_handle") val userHandle: String,
    @SerialName("user_avatar_url") val userAvatarUrl: String,
    @SerialName("user_comments_blocked") val userCommentsBlocked: Boolean? = null,
    val content: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("num_likes") val numLikes: Int,
    @SerialName("parent_id") val parentId: String? = null,
    @SerialName("reaction_type") val reactionType: String? = null,
)

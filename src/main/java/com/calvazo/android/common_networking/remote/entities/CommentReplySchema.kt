/*
 * Holds one comment entry and its author's details for JSON decoding and encoding through
 * kotlinx.serialization, with @SerialName mapping snake_case keys onto camelCase properties.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The four nullable fields default to null, so their keys may be missing from the JSON. Every
 * other key must be present or decoding throws, and createdAt stays an unparsed string.
 */
@Serializable
data class CommentReplySchema(
    val id: String,

    @SerialName(value = "user_id")
    val userId: String,

    @SerialName(value = "user_display_name")
    val userDisplayName: String,

    @SerialName(value = "user_handle")
    val userHandle: String,

    @SerialName(value = "user_avatar_url")
    val userAvatarUrl: String,

    @SerialName(value = "user_comments_blocked")
    val userCommentsBlocked: Boolean? = null,

    val content: String,

    @SerialName(value = "created_at")
    val createdAt: String,

    @SerialName(value = "num_likes")
    val numLikes: Int,

    @SerialName(value = "parent_id")
    val parentId: String? = null,

    @SerialName(value = "reaction_type")
    val reactionType: String? = null,
)

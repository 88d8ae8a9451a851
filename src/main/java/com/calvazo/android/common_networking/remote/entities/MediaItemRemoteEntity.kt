package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One clip in a discover section. Every field is nullable; callers fill in empty values.
 */
@Serializable
data class MediaItemRemoteEntity(
    val id: String?,
    @SerialName("audio_url")
    val audioUrl: String?,
    @SerialName("image_url")
    val imageUrl: String?,
    @SerialName("image_large_url")
    val imageLargeUrl: String?,
    val metadata: Metadata?,
    val reaction: Reaction?,
    @SerialName("display_name")
    val displayName: String?,
    val handle: String?,
    @SerialName("avatar_image_url")
    val avatarImageUrl: String?,
    @SerialName("user_id")
    val userId: String?,
    @SerialName("created_at")
    val createdAt: String?,
    val status: String?,
    val title: String?,
    @SerialName("play_count")
    val playCount: Int?,
    @SerialName("upvote_count")
    val upvoteCount: Int?,
    @SerialName("comment_count")
    val commentCount: Int?,
    @SerialName("is_public")
    val isPublic: Boolean?,
)

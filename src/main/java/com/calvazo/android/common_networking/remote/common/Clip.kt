package com.calvazo.android.common_networking.remote.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One generated clip as the feed, playlist and profile responses carry it. id, created_at and
 * metadata must be present; the counts, title, status and visibility fall back to defaults when
 * their keys are absent.
 */
@Serializable
data class Clip(
    val id: String,
    @SerialName("audio_url") val audioUrl: String?,
    @SerialName("image_large_url") val imageLargeUrl: String?,
    @SerialName("major_model_version") val majorModelVersion: String?,
    @SerialName("metadata") val clipMetadata: RemoteClipMetadata,
    @SerialName("reaction") val clipReaction: RemoteClipReaction?,
    @SerialName("display_name") val displayName: String?,
    val handle: String?,
    @SerialName("avatar_image_url") val avatarImageUrl: String?,
    @SerialName("user_id") val userId: String?,
    @SerialName("created_at") val createdAt: String,
    val status: String? = "complete",
    val title: String? = "",
    @SerialName("play_count") val playCount: Int? = 0,
    @SerialName("upvote_count") val upvoteCount: Int? = 0,
    @SerialName("is_public") val isPublic: Boolean? = false,
    @SerialName("comment_count") val commentCount: Int? = null,
)

/*
 * Holds one JSON object decoded with kotlinx.serialization: snake_case keys map to camelCase
 * properties, and nested objects and lists decode through the schema types they name, which must
 * be serializable as well. With default Json settings, a property without a default needs its key
 * present, even as null, or decoding fails. Properties with defaults take them only when the key
 * is absent; an explicit null stays null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResultInner (
    val id: String?,
    @SerialName("video_url")
    val videoUrl: String?,

    //audio_url
    @SerialName("audio_url") val audioUrl: String?,
    @SerialName("image_url") val imageUrl: String?,
    @SerialName("image_large_url") val imageLargeUrl: String?,
    @SerialName("is_video_pending") val isVideoPending: Boolean?,
    @SerialName("major_model_version") val majorModelVersion: String?,
    @SerialName("model_name") val modelName: String?,
    val metadata: GenMetadataSchema?,
    @SerialName("is_liked") val isLiked: Boolean?,
    @SerialName("user_id") val userId: String?,
    @SerialName("display_name") val displayName: String?,
    val handle: String?,
    @SerialName("is_handle_updated") val isHandleUpdated: Boolean?,
    @SerialName("avatar_image_url") val avatarImageUrl: String?,
    @SerialName("is_trashed") val isTrashed: Boolean?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("is_public") val isPublic: Boolean?,
    @SerialName("playlist_clips") val playlistClips: List<PlaylistClipSchema>?,
    @SerialName("num_total_results") val numTotalResults: Int?,
    @SerialName("current_page") val currentPage: Int?,
    @SerialName("is_owned") val isOwned: Boolean?,
    @SerialName("user_display_name") val userDisplayName: String?,
    @SerialName("user_handle") val userHandle: String?,
    @SerialName("user_avatar_image_url")val userAvatarImageUrl: String?,
    @SerialName("external_user_id") val externalUserId: String?,
    val stats: ProfileStatsSchema?,
    val status: String? = "complete",
    val title: String? = "",
    @SerialName("play_count") val playCount: Int? = null,
    @SerialName("upvote_count") val upvoteCount: Int? = null,
    @SerialName("dislike_count") val dislikeCount: Int? = null,
    @SerialName("flag_count") val flagCount: Int? = null,
    @SerialName("skip_count") val skipCount: Int? = null,
    val name: String? = "",
    val description: String? = "",
    @SerialName("is_discover_playlist") val isDiscoverPlaylist: Boolean? = null,
    @SerialName("is_following") val isFollowing: Boolean? = false,
    @SerialName("comment_count") val commentCount: Int?
)

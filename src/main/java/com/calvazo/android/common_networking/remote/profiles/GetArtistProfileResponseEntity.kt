/*
 * Holds a decoded artist profile, using @SerialName to map snake_case JSON keys onto camelCase
 * properties, while clips, handle, playlists and stats keep their JSON names as they are.
 */
package com.calvazo.android.common_networking.remote.profiles

import com.calvazo.android.common_networking.remote.common.Clip
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so with default Json settings each key must still
 * appear in the response, though its value may be null.
 */
@Serializable
data class GetArtistProfileResponseEntity(
    @SerialName("avatar_image_url") val avatarImageUrl: String?,
    val clips: List<Clip>?,
    @SerialName("current_page") val currentPage: Int?,
    @SerialName("display_name") val displayName: String?,
    val handle: String?,
    @SerialName("is_flagged") val isFlagged: Boolean?,
    @SerialName("is_following") val isFollowing: Boolean?,
    @SerialName("num_total_clips") val numTotalClips: Int?,
    val playlists: List<PlaylistSchema>?,
    @SerialName("profile_description") val profileDescription: String?,
    val stats: Stats?,
    @SerialName("user_id") val userId: String?
)

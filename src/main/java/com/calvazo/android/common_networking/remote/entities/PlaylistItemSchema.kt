/*
 * Maps one playlist page payload, with its clips, result count, page number, ownership flags,
 * owner details and counters, from JSON keys onto Kotlin properties; each SerialName pairs a JSON
 * key with a property.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must appear in the JSON or decoding fails, even the nullable user
 * fields, which accept explicit null. Defaulted fields may be omitted: an absent name becomes "",
 * but an explicit null stays null.
 */
@Serializable
data class PlaylistItemSchema(
    val id: Id,
    @SerialName("playlist_clips")
    val playlistClips: List<PlaylistClipSchema>,
    @SerialName("num_total_results")
    val numTotalResults: Int,
    @SerialName("current_page")
    val currentPage: Int,
    @SerialName("is_owned")
    val isOwned: Boolean,
    @SerialName("is_trashed")
    val isTrashed: Boolean,
    @SerialName("is_public")
    val isPublic: Boolean,
    @SerialName("user_display_name")
    val userDisplayName: String?,
    @SerialName("user_handle")
    val userHandle: String?,
    @SerialName("user_avatar_image_url")
    val userAvatarImageUrl: String?,
    @SerialName("image_url")
    val imageUrl: String? = null,
    val reaction: String? = null,
    @SerialName("upvote_count")
    val upvoteCount: Int? = null,
    @SerialName("dislike_count")
    val dislikeCount: Int? = null,
    @SerialName("flag_count")
    val flagCount: Int? = null,
    @SerialName("skip_count")
    val skipCount: Int? = null,
    @SerialName("play_count")
    val playCount: Int? = null,
    val name: String? = "",
    val description: String? = "",
    @SerialName("is_discover_playlist")
    val isDiscoverPlaylist: Boolean? = null,
)

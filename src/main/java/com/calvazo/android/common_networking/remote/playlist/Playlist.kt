/*
 * Holds a playlist decoded from JSON by kotlinx.serialization: its metadata, vote and play
 * counters, its clips, and the paging fields currentPage and numTotalResults.
 */
package com.calvazo.android.common_networking.remote.playlist

import com.calvazo.android.common_networking.remote.entities.PlaylistClips
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case JSON keys to these properties; unannotated ones use the property name
 * as the key. No property has a default, so under default Json settings every key must be present,
 * and only the four nullable properties accept a JSON null.
 */
@Serializable
data class Playlist(
    @SerialName("current_page")
    val currentPage: Int,
    val description: String,
    @SerialName("dislike_count")
    val dislikeCount: Int,
    @SerialName("flag_count")
    val flagCount: Int,
    val id: String,
    @SerialName("image_url")
    val imageUrl: String?,
    @SerialName("is_discover_playlist")
    val isDiscoverPlaylist: Boolean?,
    @SerialName("is_owned")
    val isOwned: Boolean,
    @SerialName("is_public")
    val isPublic: Boolean,
    @SerialName("is_trashed")
    val isTrashed: Boolean,
    val name: String,
    @SerialName("num_total_results")
    val numTotalResults: Int,
    @SerialName("play_count")
    val playCount: Int,
    @SerialName("playlist_clips")
    val playlistClips: List<PlaylistClips>,
    @SerialName("skip_count")
    val skipCount: Int,
    @SerialName("upvote_count")
    val upvoteCount: Int,
    @SerialName("user_display_name")
    val userDisplayName: String?,
    @SerialName("user_handle")
    val userHandle: String?
)

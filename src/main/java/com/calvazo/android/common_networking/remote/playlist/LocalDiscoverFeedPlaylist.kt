package com.calvazo.android.common_networking.remote.playlist

/**
 * One "playlist" section of the discover feed, as shown on the explore screen.
 */
data class LocalDiscoverFeedPlaylist(
    val id: String,
    val name: String,
    val link: String?,
    val playlistClips: List<LocalPlaylistClip>,
    val selectedIndex: Int
)

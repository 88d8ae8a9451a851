package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

/**
 * One page of playlists; callers treat a missing list as empty.
 */
@Serializable
data class PlaylistsSchema(
    val playlists: List<PlaylistSchema>?
)

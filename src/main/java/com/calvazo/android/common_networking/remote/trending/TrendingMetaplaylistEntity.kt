package com.calvazo.android.common_networking.remote.trending

import com.calvazo.android.common_networking.remote.playlist.Playlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Page of playlists returned by the trending metaplaylist endpoint
@Serializable
data class TrendingMetaplaylistEntity(
    @SerialName(value = "current_page")
    val currentPage: Int,
    @SerialName(value = "num_total_results")
    val numTotalResults: Int,
    val playlists: List<Playlist>
)

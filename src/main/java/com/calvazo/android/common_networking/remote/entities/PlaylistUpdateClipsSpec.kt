package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * updateType names the change ("add", "remove_by_id", ...) that metadata describes.
 */
@Serializable
data class PlaylistUpdateClipsSpec(
    @SerialName("playlist_id")
    val playlistId: String,
    @SerialName("update_type")
    val updateType: String,
    val metadata: PlaylistUpdateMetadata,
)

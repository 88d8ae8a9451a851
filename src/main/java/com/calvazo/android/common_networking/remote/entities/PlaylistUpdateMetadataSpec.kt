package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A null name or description is left out of the body, so only the given fields change.
 */
@Serializable
data class PlaylistUpdateMetadataSpec(
    @SerialName("playlist_id")
    val playlistId: String,
    val name: String? = null,
    val description: String? = null,
)

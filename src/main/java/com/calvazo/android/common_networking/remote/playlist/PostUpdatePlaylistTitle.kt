/*
 * Request body for setPlaylistTitle, serialized as JSON with the keys playlist_id, name and
 * description.
 */
package com.calvazo.android.common_networking.remote.playlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostUpdatePlaylistTitle(
    @SerialName("playlist_id")
    val playlistId: String,
    val name: String,
    val description: String,
)

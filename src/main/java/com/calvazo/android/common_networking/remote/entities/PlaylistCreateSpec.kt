/*
 * Holds the playlist name that is sent as JSON key "name" when a playlist is created.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistCreateSpec(
    @SerialName("name") val name: String,
)

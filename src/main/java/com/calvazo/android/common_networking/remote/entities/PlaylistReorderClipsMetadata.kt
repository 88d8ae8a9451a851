/*
 * Holds a source and a target position for a playlist update, serialized with the snake_case keys
 * from_index and to_index.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistReorderClipsMetadata(
    @SerialName("from_index") val fromIndex: Int,
    @SerialName("to_index") val toIndex: Int,
) : PlaylistUpdateMetadata

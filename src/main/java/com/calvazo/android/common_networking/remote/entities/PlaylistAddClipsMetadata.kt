/*
 * Serializable metadata that carries a list of clip ids under the JSON key clip_ids, as one kind
 * of PlaylistUpdateMetadata.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistAddClipsMetadata(
    @SerialName("clip_ids") val clipIds: List<String>
): PlaylistUpdateMetadata

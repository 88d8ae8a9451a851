/*
 * Serializable pairing of a Clip with a Double relative_index. Neither property is nullable or
 * defaulted, so decoding fails if either key is absent.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.Clip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistClipSchema(
    @SerialName("clip") val clip: Clip,
    @SerialName("relative_index") val relativeIndex: Double
)

/*
 * Holds the same clip and relative_index fields as PlaylistClipSchema, but both are nullable here,
 * so a JSON null in either field decodes instead of failing.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.Clip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistClips(
    @SerialName("clip")
    val clip: Clip?,
    @SerialName("relative_index")
    val relativeIndex: Double?
)

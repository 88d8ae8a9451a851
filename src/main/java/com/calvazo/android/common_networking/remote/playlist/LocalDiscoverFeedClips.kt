/*
 * Serializable Clip paired with its relative_index; neither field has a default, so decoding fails
 * when either key is missing.
 */
package com.calvazo.android.common_networking.remote.playlist

import com.calvazo.android.common_networking.remote.common.Clip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocalDiscoverFeedClips(
    val clip: Clip,
    @SerialName("relative_index")
    val relativeIndex: Double
)

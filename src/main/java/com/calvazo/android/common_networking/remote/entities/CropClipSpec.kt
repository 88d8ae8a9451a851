package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The part of the clip to keep, in seconds from its start.
 */
@Serializable
data class CropClipSpec(
    @SerialName("start_s")
    val startSecond: Double,
    @SerialName("end_s")
    val endSecond: Double
)

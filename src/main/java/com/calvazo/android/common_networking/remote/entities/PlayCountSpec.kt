/*
 * Serializable play-count data: sampleFactor is serialized as sample_factor and defaults to 1.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayCountSpec(
    @SerialName("sample_factor")
    val sampleFactor: Int? = 1,
)

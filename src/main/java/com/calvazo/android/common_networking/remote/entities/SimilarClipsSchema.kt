/*
 * Wraps a list of Clip items read from the similar_clips key.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.Clip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list has no default value, so decoding fails if that key is missing.
 */
@Serializable
data class SimilarClipsSchema(
    @SerialName("similar_clips")
    val similarClips: List<Clip>
)

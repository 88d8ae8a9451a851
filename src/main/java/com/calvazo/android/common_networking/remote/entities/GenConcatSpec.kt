/*
 * Names one clip by id for a concatenation spec, with an optional infill flag.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null default is left out of encoded JSON unless encodeDefaults is on.
 */
@Serializable
data class GenConcatSpec(
    @SerialName("clip_id")
    val clipId: String,
    @SerialName("is_infill")
    val isInfill: Boolean? = null
)

/*
 * Carries an optional clip id under the JSON key clip_id.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null default lets it be built or decoded without a clip id.
 */
@Serializable
data class GenUpsampleSpec(
    @SerialName("clip_id") val clipId: String? = null,
)

/*
 * Holds upsample request metadata serialized by kotlinx.serialization.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Serializable
data class UpsampleMetadata(
    val tags: String,
    val prompt: String,
    val type: String,
    val stream: Boolean,
    @SerialName("upsample_clip_id") val upsampleClipId: String,
    val task: String
)

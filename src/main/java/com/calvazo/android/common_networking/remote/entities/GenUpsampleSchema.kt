/*
 * Holds one decoded response with its id, clips, metadata, status, model version, creation time
 * and batch size, mapping snake_case JSON keys through SerialName.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.Clip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
data class GenUpsampleSchema(
    val id: String,
    val clips: List<Clip>,
    val metadata: UpsampleMetadata,
    @SerialName("major_model_version") val majorModelVersion: String,
    val status: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("batch_size") val batchSize: Int,
)

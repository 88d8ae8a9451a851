/*
 * Holds a generation request's id, clips, metadata, model version and timestamps as a
 * kotlinx.serialization record, mapping snake_case JSON keys to camelCase properties.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.Clip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the status or batch_size key is missing during decoding, the property takes its default,
 * "complete" or 1.
 */
@Serializable
data class GenerationRequestSchema(
    val id: String,
    val clips: List<Clip>,
    val metadata: GenMetadataSchema,
    @SerialName("major_model_version")
    val majorModelVersion: String,
    @SerialName("created_at")
    val createdAt: String,
    val status: String? = "complete",
    @SerialName("batch_size")
    val batchSize: Int? = 1
)

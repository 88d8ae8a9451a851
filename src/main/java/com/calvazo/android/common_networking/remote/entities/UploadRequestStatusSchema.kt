/*
 * Models an upload request's status, decoded with kotlinx.serialization, with snake_case JSON keys
 * mapped onto camelCase properties.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and status must be present, and absent optional keys decode to null.
 */
@Serializable
data class UploadRequestStatusSchema(
    val id: String,
    val status: String,
    @SerialName("error_message")
    val errorMessage: String? = null,
    @SerialName("s3_id")
    val s3Id: String? = null,
    val title: String? = null,
    // image url
    @SerialName("image_url")
    val imageUrl: String? = null
)

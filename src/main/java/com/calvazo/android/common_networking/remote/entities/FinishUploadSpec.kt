/*
 * Serializable request body giving an upload's type and filename, written to JSON under snake_case
 * keys.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FinishUploadSpec(
    @SerialName("upload_type")
    val uploadType: String,
    @SerialName("upload_filename")
    val uploadFilename: String,
)

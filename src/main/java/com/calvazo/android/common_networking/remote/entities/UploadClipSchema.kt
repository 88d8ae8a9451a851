/*
 * Maps the JSON key clip_id to clipId; a missing key decodes as null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadClipSchema(
    @SerialName("clip_id")
    val clipId: String? = null,
)

/*
 * Models the decoded server reply to a clip metadata edit, carrying the edited fields alongside
 * optional error type and moderation message, with snake_case JSON keys mapped via SerialName.
 */
package com.calvazo.android.common_networking.remote.gen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClipEditMetadataResponse(
    val id: String?,
    @SerialName("image_s3_id")
    val imageS3Id: String?,
    val prompt: String?,
    val title: String?,
    @SerialName("error_type")
    val errorType: String?,
    @SerialName("moderation_error_message")
    val moderationErrorMessage: String?
)

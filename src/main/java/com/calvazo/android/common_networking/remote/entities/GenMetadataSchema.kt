/*
 * Models generation metadata as a kotlinx.serialization data class whose snake_case JSON keys map
 * to camelCase properties; every property has a default, so any key missing from the JSON decodes
 * to that default.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenMetadataSchema(
    val tags: String? = null,
    val prompt: String? = null,
    @SerialName("gpt_description_prompt")
    val gptDescriptionPrompt: String? = null,
    @SerialName("audio_prompt_id")
    val audioPromptId: String? = null,
    val history: List<GenMetadataSchemaHistoryInner>? = null,
    @SerialName("stem_from_id")
    val stemFromId: String? = null,
    val type: String? = "gen",
    @Contextual
    val duration: Double? = null,
    @SerialName("refund_credits")
    val refundCredits: Boolean? = null,
    val stream: Boolean? = null,
    val infill: Boolean? = null,
    @SerialName("has_vocal")
    val hasVocal: Boolean? = null,
    @SerialName("is_audio_upload_tos_accepted")
    val isAudioUploadTosAccepted: Boolean? = null,
    @SerialName("error_type")
    val errorType: String? = null,
    @SerialName("error_message")
    val errorMessage: String? = null,
)

/*
 * Holds clip generation metadata decoded with kotlinx.serialization, mapping snake_case JSON keys
 * through SerialName. Every field is nullable but has no default, so decoding a missing key
 * depends on the Json configuration.
 */
package com.calvazo.android.common_networking.remote.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteClipMetadata(
    @SerialName("cover_clip_id")
    val coverClipId: String?,
    val duration: Double?,
    @SerialName("gpt_description_prompt")
    val gptDescriptionPrompt: String?,
    @SerialName("negative_tags")
    val negativeTags: String?,
    val prompt: String?,
    @SerialName("refund_credits")
    val refundCredits: Boolean?,
    val stream: Boolean?,
    val tags: String?,
    val task: String?,
    val type: String?
)

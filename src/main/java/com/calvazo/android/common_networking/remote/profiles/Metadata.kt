/*
 * Describes a JSON metadata object for kotlinx.serialization. No property has a default, so
 * default Json settings require every key, though each value may be null.
 */
package com.calvazo.android.common_networking.remote.profiles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val duration: Double?,
    @SerialName("gpt_description_prompt")
    val gptDescriptionPrompt: String?,
    val prompt: String?,
    @SerialName("refund_credits")
    val refundCredits: Boolean?,
    val stream: Boolean?,
    val tags: String?,
    val type: String?,
)

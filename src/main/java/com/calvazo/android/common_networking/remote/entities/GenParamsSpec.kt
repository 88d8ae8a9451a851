/*
 * Describes one generation request as a kotlinx-serialization data class, where @SerialName maps
 * properties to snake_case JSON keys and the nested enum and constants supply allowed values;
 * callers build an instance and the encoder turns it into the request body.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only prompt, modelVersionName, makeInstrumental and generationType lack defaults, so every
 * caller must supply them; whether defaulted fields such as batchSize (2) are written depends on
 * the Json encodeDefaults setting.
 */
@Serializable
data class GenParamsSpec(
    val prompt: String,
    @SerialName("mv")
    val modelVersionName: String,
    val tags: String? = null,
    val title: String? = null,
    @SerialName("gpt_prompt")
    val gptPrompt: String? = null,
    @SerialName("gpt_description_prompt")
    val gptDescriptionPrompt: String? = null,
    @SerialName("voice_id")
    val voiceId: String? = null,
    val voice: String? = null,
    val stream: Boolean? = false,
    @SerialName("is_regenerate")
    val isRegenerate: Boolean? = false,
    @SerialName("batch_size")
    val batchSize: Int? = 2,
    @SerialName("make_instrumental")
    val makeInstrumental: Boolean,
    @SerialName("continue_clip_id")
    val continueClipId: String? = null,
    @SerialName("continue_at")
    val continueAt: Double? = null,
    @SerialName("infill_start_s")
    val infillStartS: Double? = null,
    @SerialName("infill_end_s")
    val infillEndS: Double? = null,
    @SerialName("include_history")
    val includeHistory: Boolean? = null,
    @SerialName("generation_type")
    val generationType: GenerationType,
    @SerialName("user_uploaded_images_b64")
    val userUploadedImagesB64: List<String>? = null,
    val token: String? = null,
) {
    /**
     * Serialized by constant name, which matches each value string.
     */
    @Serializable
    enum class GenerationType(val value: String) {
        TEXT("TEXT"),
        AUDIO("AUDIO"),
        IMAGE("IMAGE"),
        VIDEO("VIDEO")
    }

    companion object {
        /** Chirp v3.5 model version name. */
        const val MODEL_CHIRP_3_5 = "chirp-v3-5"

        /**
         * Meant for modelVersionName, which is sent under the mv key.
         */
        const val MODEL_CHIRP_4_DPO_R2 = "chirp-v3p5-engine-t-3"
    }
}

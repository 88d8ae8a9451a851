/*
 * Holds a prompt and model name for a clip update.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either may be omitted.
 */
@Serializable
data class UpdatedClipPromptSpec(
    @SerialName("prompt")
    val prompt: String? = null,

    @SerialName("model_name")
    val modelName: String? = null
)

/*
 * Serializable request payload carrying a single prompt string through kotlinx.serialization.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class ImagePromptSpec(
    val prompt: String
)

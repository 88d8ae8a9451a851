/*
 * Decodes one history entry from JSON using the snake_case key names given.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null in any of them decodes without error.
 */
@Serializable
data class ConcatHistory(
    @SerialName("continue_at")
    val continueAt: Double?,
    @SerialName("id")
    val id: String?,
    @SerialName("infill")
    val infill: Boolean?,
    @SerialName("source")
    val source: String?,
    @SerialName("type")
    val type: String?
)

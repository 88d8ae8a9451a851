/*
 * Serializable explore section read from JSON, mapping the snake_case playlist_id key.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing description decodes to an empty string, while an explicit null stays null.
 */
@Serializable
data class MobileExploreSectionSchema(
    @SerialName("playlist_id")
    val playlistId: String,
    val name: String,
    val description: String? = ""
)

/*
 * Serializable description of content to share: its type, id, source and optional platform.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type and id use the snake_case keys content_type and content_id.
 */
@Serializable
data class ShareLinkSpec(
    @SerialName(value = "content_type")
    val contentType: String,
    @SerialName(value = "content_id")
    val contentId: String,
    val source: String,
    val platform: String?
)

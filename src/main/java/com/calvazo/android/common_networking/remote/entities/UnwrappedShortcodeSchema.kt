package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a share code points at: the content_type and content_id a ShareLinkSpec was made from.
 */
@Serializable
data class UnwrappedShortcodeSchema(
    @SerialName("content_type")
    val contentType: String?,
    @SerialName("content_id")
    val contentId: String?
)

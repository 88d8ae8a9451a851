/*
 * Decoded share-link result: a success flag plus optional message and link.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class ShareLinkSchema(
    val success: Boolean,
    val message: String?,
    val link: String?
)

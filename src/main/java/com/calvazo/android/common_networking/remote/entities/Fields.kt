/*
 * Holds five nullable strings decoded by kotlinx.serialization; two JSON keys containing capitals
 * or hyphens are remapped with SerialName.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without defaults, default Json settings require every key present, though values may be null.
 */
@Serializable
data class Fields(
    @SerialName("AWSAccessKeyId")
    val aWSAccessKeyId: String?,
    @SerialName("Content-Type")
    val contentType: String?,
    val key: String?,
    val policy: String?,
    val signature: String?
)

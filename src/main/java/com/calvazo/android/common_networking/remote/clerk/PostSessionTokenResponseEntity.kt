/*
 * Models a decoded JSON reply holding a nullable jwt; the JSON key "object" fills objectX, since
 * object is a Kotlin keyword.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostSessionTokenResponseEntity (
    val jwt: String?,
    @SerialName(value = "object")
    val objectX: String?
)

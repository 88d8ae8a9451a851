/*
 * Carries a JWT string and an object type tag decoded from JSON, either of which may be null.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LastActiveToken(
    @SerialName("jwt")
    val jwt: String?,
    @SerialName("object")
    val objectX: String?
)

package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "object" is a Kotlin keyword, so objectX carries it.
 */
@Serializable
data class AttemptVerifyLastActiveToken(
    val jwt: String?,
    @SerialName("object")
    val objectX: String?
)

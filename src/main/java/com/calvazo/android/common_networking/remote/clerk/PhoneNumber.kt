package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The verification of a sign-up's phone number by SMS code.
 */
@Serializable
data class PhoneNumber(
    val attempts: Int?,
    @SerialName("expire_at")
    val expireAt: Long?,
    val status: String?,
    val strategy: String?
)

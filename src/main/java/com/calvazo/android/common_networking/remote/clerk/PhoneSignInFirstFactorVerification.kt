package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The state of the SMS code check of a phone sign-in.
 */
@Serializable
data class PhoneSignInFirstFactorVerification(
    @SerialName("expire_at")
    val expireAt: Long?,
    val status: String?,
    val strategy: String?
)

/*
 * Holds the first-factor verification block of a sign-in response, decoded by
 * kotlinx.serialization, with every field nullable.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSignInResponseFirstFactorVerification(
    @SerialName("expire_at")
    val expireAt: Long?,
    val status: String?,
    val strategy: String?,
    val error: FirstFactorVerificationError?
)

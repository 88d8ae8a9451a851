/*
 * Serializable verification record with nullable status and strategy strings and a nullable Long
 * expiry.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerificationX(
    @SerialName("expire_at")
    val expireAt: Long?,
    val status: String?,
    val strategy: String?
)

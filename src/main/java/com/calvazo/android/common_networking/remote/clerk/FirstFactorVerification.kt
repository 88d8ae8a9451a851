/*
 * Models a first-factor verification that kotlinx.serialization decodes from JSON.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case JSON keys, and every field is nullable, so a JSON null decodes
 * without error.
 */
@Serializable
data class FirstFactorVerification(
    @SerialName("expire_at")
    val expireAt: Long?,
    @SerialName("external_verification_redirect_url")
    val externalVerificationRedirectUrl: String?,
    val status: String?,
    val strategy: String?
)

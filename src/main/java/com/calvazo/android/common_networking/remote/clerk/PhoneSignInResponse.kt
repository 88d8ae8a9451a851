/*
 * Models a sign-in response decoded with kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties, including a nested first-factor verification.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so JSON nulls decode cleanly; the JSON key "object" is read into
 * objectX because object is a Kotlin keyword.
 */
@Serializable
data class PhoneSignInResponse(
    @SerialName("abandon_at")
    val abandonAt: Long?,
    @SerialName("created_session_id")
    val createdSessionId: String?,
    @SerialName("first_factor_verification")
    val firstFactorVerification: PhoneSignInFirstFactorVerification?,
    val id: String?,
    val identifier: String?,
    @SerialName("object")
    val objectX: String?,
    val status: String?,
    @SerialName("supported_identifiers")
    val supportedIdentifiers: List<String?>?
)

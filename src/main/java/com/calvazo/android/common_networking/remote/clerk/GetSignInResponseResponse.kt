/*
 * Models a sign-in response decoded with kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "object" is read into objectX, and supportedIdentifiers accepts null both for the
 * whole list and for each entry.
 */
@Serializable
data class GetSignInResponseResponse(
    @SerialName("abandon_at")
    val abandonAt: Long?,
    @SerialName("created_session_id")
    val createdSessionId: String?,
    @SerialName("first_factor_verification")
    val firstFactorVerification: GetSignInResponseFirstFactorVerification?,
    val id: String?,
    @SerialName("object")
    val objectX: String?,
    val status: String?,
    @SerialName("supported_identifiers")
    val supportedIdentifiers: List<String?>?
)

/*
 * Holds one sign-in record decoded by kotlinx.serialization, each property bound to its snake_case
 * JSON key through SerialName.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings a missing key fails decoding, while an
 * explicit null is accepted.
 */
@Serializable
data class SignIn(
    @SerialName("abandon_at")
    val abandonAt: Long?,
    @SerialName("first_factor_verification")
    val firstFactorVerification: FirstFactorVerification?,
    @SerialName("id")
    val id: String?,
    @SerialName("object")
    val objectX: String?,
    @SerialName("status")
    val status: String?,
    @SerialName("supported_first_factors")
    val supportedFirstFactors: List<SupportedFirstFactor?>?,
    @SerialName("supported_identifiers")
    val supportedIdentifiers: List<String?>?
)

/*
 * Holds the decoded "response" object, mapping its snake_case JSON keys onto camelCase properties.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * objectX stands for the JSON key "object"; each property is nullable, so a JSON null decodes
 * without error.
 */
@Serializable
data class ClerkResponse(
    @SerialName("abandon_at") val abandonAt: Long?,
    @SerialName("first_factor_verification") val firstFactorVerification: FirstFactorVerification?,
    val id: String?,
    @SerialName("object") val objectX: String?,
    val status: String?,
    @SerialName("supported_identifiers") val supportedIdentifiers: List<String>?
)

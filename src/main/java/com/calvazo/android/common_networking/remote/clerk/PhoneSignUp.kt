/*
 * Holds a phone sign-up response decoded with kotlinx.serialization, with SerialName mapping
 * snake_case JSON keys to camelCase properties and verification details nested in
 * PhoneVerifications.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so JSON nulls decode. The JSON key "object" is a Kotlin keyword, so
 * it maps to objectX instead.
 */
@Serializable
data class PhoneSignUp(
    @SerialName("abandon_at")
    val abandonAt: Long?,
    @SerialName("custom_action")
    val customAction: Boolean?,
    val id: String?,
    @SerialName("object")
    val objectX: String?,
    @SerialName("optional_fields")
    val optionalFields: List<String?>?,
    @SerialName("password_enabled")
    val passwordEnabled: Boolean?,
    @SerialName("phone_number")
    val phoneNumber: String?,
    val status: String?,
    @SerialName("unverified_fields")
    val unverifiedFields: List<String?>?,
    val verifications: PhoneVerifications?,
)

/*
 * Holds a phone record decoded from JSON with kotlinx.serialization, mapping its snake_case keys
 * onto Kotlin properties and nesting verification data in Verifications.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id rejects a JSON null. No property has a default, so each key must appear in the JSON
 * unless the Json instance is configured to treat missing nullable keys as null.
 */
@Serializable
data class PhoneResponse(
    @SerialName("abandon_at")
    val abandonAt: Long?,
    @SerialName("custom_action")
    val customAction: Boolean?,
    val id: String,
    @SerialName("object")
    val objectX: String?,
    @SerialName("optional_fields")
    val optionalFields: List<String>?,
    @SerialName("password_enabled")
    val passwordEnabled: Boolean?,
    @SerialName("phone_number")
    val phoneNumber: String?,
    val status: String?,
    @SerialName("unverified_fields")
    val unverifiedFields: List<String>?,
    val verifications: Verifications?
)

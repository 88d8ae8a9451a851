/*
 * Models the JSON body of a verification attempt response as a kotlinx.serialization data class,
 * mapping snake_case keys onto Kotlin properties and nesting a Verifications object.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null in any field decodes without error; the object key is
 * read into objectX.
 */
@Serializable
data class AttemptVerifyResponse(
    @SerialName("abandon_at")
    val abandonAt: Long?,
    @SerialName("created_session_id")
    val createdSessionId: String?,
    @SerialName("created_user_id")
    val createdUserId: String?,
    @SerialName("custom_action")
    val customAction: Boolean?,
    val id: String?,
    @SerialName("object")
    val objectX: String?,
    @SerialName("optional_fields")
    val optionalFields: List<String>?,
    @SerialName("password_enabled")
    val passwordEnabled: Boolean?,
    @SerialName("phone_number")
    val phoneNumber: String?,
    val status: String?,
    val verifications: Verifications?
)

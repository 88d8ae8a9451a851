/*
 * Holds one session from a sign-in response, decoded by kotlinx.serialization with each snake_case
 * JSON key mapped to a property, including a nested last active token.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so an explicit JSON null decodes for any field.
 */
@Serializable
data class GetSignInResponseSession(
    @SerialName("abandon_at")
    val abandonAt: Long?,
    @SerialName("created_at")
    val createdAt: Long?,
    @SerialName("expire_at")
    val expireAt: Long?,
    @SerialName("id")
    val id: String?,
    @SerialName("last_active_at")
    val lastActiveAt: Long?,
    @SerialName("last_active_token")
    val lastActiveToken: GetSignInResponseLastActiveToken?,
    @SerialName("object")
    val objectX: String?,
    @SerialName("status")
    val status: String?,
    @SerialName("updated_at")
    val updatedAt: Long?
)

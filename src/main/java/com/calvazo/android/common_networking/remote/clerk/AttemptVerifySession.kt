/*
 * Describes a session record decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * nullable properties, with nested token and user objects.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is nullable, so readers must null-check every value; timestamps stay raw Long
 * numbers with no conversion here.
 */
@Serializable
internal data class AttemptVerifySession(
    @SerialName("abandon_at") val abandonAt: Long?,
    @SerialName("created_at") val createdAt: Long?,
    @SerialName("expire_at") val expireAt: Long?,
    @SerialName("id") val id: String?,
    @SerialName("last_active_at") val lastActiveAt: Long?,
    @SerialName("last_active_token") val lastActiveToken: AttemptVerifyLastActiveToken?,
    @SerialName("object") val objectX: String?,
    @SerialName("status") val status: String?,
    @SerialName("updated_at") val updatedAt: Long?,
    @SerialName("user") val user: User?
)

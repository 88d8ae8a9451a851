/*
 * Holds a session record decoded from JSON through kotlinx.serialization, with snake_case keys
 * mapped onto Kotlin property names.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no defaults, every key must appear in the JSON unless the Json configuration relaxes this;
 * a present null decodes fine. The "object" key lands in objectX because object is a Kotlin
 * keyword.
 */
@Serializable
data class Session(
    @SerialName("abandon_at")
    val abandonAt: Long?,
    @SerialName("created_at")
    val createdAt: Long?,
    @SerialName("expire_at")
    val expireAt: Long?,
    val id: String?,
    @SerialName("last_active_at")
    val lastActiveAt: Long?,
    @SerialName("last_active_token")
    val lastActiveToken: LastActiveToken?,
    @SerialName("object")
    val objectX: String?,
    val status: String?,
    @SerialName("updated_at")
    val updatedAt: Long?
)

package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The client read back with the stored token; its first session is the one restored.
 */
@Serializable
data class ClerkClientResponse(
    val id: String?,
    @SerialName("object")
    val objectX: String?,
    val sessions: List<Session>?
)

package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The client after a sign-up was verified; the session id to use is read from the response.
 */
@Serializable
data class AttemptVerifyClient(
    val id: String?,
    @SerialName("object")
    val objectX: String?,
    @SerialName("last_active_session_id")
    val lastActiveSessionId: String?
)

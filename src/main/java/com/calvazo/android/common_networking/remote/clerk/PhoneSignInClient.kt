package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The client after a phone code was accepted for a sign-in, with the session it created.
 */
@Serializable
data class PhoneSignInClient(
    val id: String?,
    @SerialName("object")
    val objectX: String?,
    val sessions: List<PhoneSignInSession>?
)

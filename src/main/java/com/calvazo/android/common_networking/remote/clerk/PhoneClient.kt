package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The client after a phone sign-up was created; sign_up repeats the pending attempt.
 */
@Serializable
data class PhoneClient(
    val id: String?,
    @SerialName("object")
    val objectX: String?,
    @SerialName("sign_up")
    val signUp: PhoneSignUp?
)

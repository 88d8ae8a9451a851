package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An OAuth account linked to a user.
 */
@Serializable
data class ExternalAccount(
    val id: String?,
    @SerialName("email_address")
    val emailAddress: String?,
    @SerialName("object")
    val objectX: String?,
    val provider: String?,
    val verification: VerificationX?
)

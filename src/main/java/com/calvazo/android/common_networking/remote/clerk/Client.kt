package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The client as the OAuth sign-in start returns it; sign_in holds the redirect to open.
 */
@Serializable
data class Client(
    val id: String?,
    @SerialName("object")
    val objectX: String?,
    @SerialName("sign_in")
    val signIn: SignIn?
)

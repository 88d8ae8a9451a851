/*
 * Holds a sign-in response's last active token as nullable strings.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSignInResponseLastActiveToken(
    val jwt: String?,
    @SerialName("object")
    val objectX: String?
)

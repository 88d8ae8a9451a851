/*
 * Models phone verification JSON whose phone_number key maps to a nullable phoneNumber.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneVerifications(
    @SerialName("phone_number")
    val phoneNumber: PhoneNumber?,
)

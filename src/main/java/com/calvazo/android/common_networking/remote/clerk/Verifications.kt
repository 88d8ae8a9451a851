/*
 * Serializable container for a single nullable PhoneNumber value.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Verifications(
    @SerialName("phone_number")
    val phoneNumber: PhoneNumber?
)

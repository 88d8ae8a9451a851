/*
 * Wraps one phone number string under the JSON key phone.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserPhoneReq(@SerialName("phone") val phone: String)

/*
 * Serializes the inviter's handle under the JSON key inviter_handle; the field is required.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InviteSpec(
        @SerialName("inviter_handle")
        val inviterHandle: String,
)

package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One of a user's email addresses; linked_to names the external accounts it came from.
 */
@Serializable
data class EmailAddresse(
    val id: String?,
    @SerialName("email_address")
    val emailAddress: String?,
    @SerialName("linked_to")
    val linkedTo: List<LinkedTo>?,
    @SerialName("object")
    val objectX: String?,
    val verification: Verification?
)

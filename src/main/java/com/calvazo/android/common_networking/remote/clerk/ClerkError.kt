package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of a reply's "errors"; code is machine-readable, e.g. "form_identifier_exists".
 */
@Serializable
data class ClerkError(
    val code: String?,
    val message: String?,
    @SerialName("long_message")
    val longMessage: String?,
    val meta: Meta?
)

/*
 * Deserializes a phone sign-in reply in which both the client and response objects are required
 * and non-null.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.Serializable

@Serializable
data class PostAttemptFirstFactorPhoneSignInResponse(
    val client: PhoneSignInClient,
    val response: PhoneSignInResponse,
)

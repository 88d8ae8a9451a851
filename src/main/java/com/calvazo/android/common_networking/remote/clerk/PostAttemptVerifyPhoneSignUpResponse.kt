/*
 * Deserializes a phone sign-up verification reply that must hold non-null client and response
 * objects.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.Serializable

@Serializable
data class PostAttemptVerifyPhoneSignUpResponse(
    val client: AttemptVerifyClient,
    val response: AttemptVerifyResponse,
)

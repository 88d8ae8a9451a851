/*
 * Describes a decoded phone sign-up reply that nests client, response and meta objects, mapping
 * the snake_case clerk_trace_id key and the errors key onto Kotlin property names.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostSignUpPhoneResponse(
    val client: PhoneClient,
    val response: PhoneResponse,
    @SerialName("clerk_trace_id")
    val clerkTraceId: String?,
    @SerialName("errors")
    val clerkErrors: List<ClerkError>?,
    val meta: MetaX?
)

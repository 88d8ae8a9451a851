/*
 * Wraps a ClerkClientResponse under the JSON key "response" for decoding.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.Serializable

/**
 * response is nullable, so a JSON null decodes to null.
 */
@Serializable
data class GetClerkClientResponseEntity(
    val response: ClerkClientResponse?,
)

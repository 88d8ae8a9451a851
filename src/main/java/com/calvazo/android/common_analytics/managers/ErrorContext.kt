/*
 * Wraps a nullable error reason in a data class that kotlinx serialization can encode and decode.
 */
package com.calvazo.android.common_analytics.managers

import kotlinx.serialization.Serializable

@Serializable
data class ErrorContext(
    val reason: String?,
) {
    companion object
}

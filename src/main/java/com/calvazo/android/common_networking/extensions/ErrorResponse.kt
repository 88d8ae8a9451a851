/*
 * Models an error body holding one nullable detail message for kotlinx serialization.
 */
package com.calvazo.android.common_networking.extensions

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val detail: String?
)

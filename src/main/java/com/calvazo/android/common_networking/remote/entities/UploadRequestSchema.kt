/*
 * Serializable upload target with an id, a URL and string form fields; none has a default, so
 * decoding needs all three keys.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class UploadRequestSchema(
    val id: String,
    val url: String,
    @Contextual
    val fields: Map<String, String>,
)

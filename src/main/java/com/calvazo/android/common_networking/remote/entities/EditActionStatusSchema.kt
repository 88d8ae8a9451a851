/*
 * Decodes a JSON object whose one required key is a status string.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class EditActionStatusSchema(
    val status: String,
)

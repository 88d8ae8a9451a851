/*
 * Serializable description of a model type; two fields map to snake_case wire names.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When absent from input, externalKey and description become empty strings rather than null, while
 * id becomes null and goes through a contextual serializer.
 */
@Serializable
data class ExternalModelTypeSchema(
    val name: String,
    @SerialName("major_version")
    val majorVersion: Int,
    @Contextual
    val id: String? = null,
    @SerialName("external_key")
    val externalKey: String? = "",
    val description: String? = ""
)

/*
 * Decodes a model record in which every field is nullable.
 */
package com.calvazo.android.common_networking.remote.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * external_key and major_version are read from snake_case JSON keys.
 */
@Serializable
data class Model(
    val description: String?,
    @SerialName("external_key")
    val externalKey: String?,
    val id: String?,
    @SerialName("major_version")
    val majorVersion: Int?,
    val name: String?
)

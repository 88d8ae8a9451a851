/*
 * A kotlinx.serialization record whose snake_case JSON keys map onto nullable Kotlin properties.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only type and task default to null; kotlinx.serialization requires the other five keys to be
 * present, even as null.
 */
@Serializable
data class Metadata(
    val duration: Double?,

    @SerialName("has_vocal")
    val hasVocal: Boolean?,

    @SerialName("is_audio_upload_tos_accepted")
    val isAudioUploadTosAccepted: Boolean?,

    val prompt: String?,
    val tags: String?,

    val type: String? = null, // Optional type
    val task: String? = null // Optional task
)

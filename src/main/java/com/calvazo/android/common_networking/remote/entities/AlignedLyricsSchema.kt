/*
 * Serializable aligned lyrics: word chunks, a streamed flag and waveform samples.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case JSON keys to these properties, and every field is nullable.
 */
@Serializable
data class AlignedLyricsSchema(
    @SerialName("aligned_words")
    val alignedWords: List<LyricChunk>?,
    @SerialName("is_streamed")
    val isStreamed: Boolean?,
    @SerialName("waveform_data")
    val waveFormData: List<Double>?
)

/*
 * Carries generated lyrics text, title and status; none has a default, so decoding needs all
 * three.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class GenLyricsSchema(
    val text: String,
    val title: String,
    val status: String
)

/*
 * Describes a lyrics generation request; every field is nullable and has a default.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenLyricsSpec(
    val prompt: String? = "",
    @SerialName("gen_type") val genType: String? = "full",
    val tags: String? = null,
    @SerialName("make_instrumental") val makeInstrumental: Boolean? = false
)

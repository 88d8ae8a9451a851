/*
 * Serializable body pairing many clip ids with one shared trash flag.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrashSpec(
    @SerialName("clip_ids") val clipIds: List<String>,
    val trash: Boolean,
)

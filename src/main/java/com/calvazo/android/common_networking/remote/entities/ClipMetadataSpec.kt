package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

/**
 * The new title of a clip; encodes as a single "title" field.
 */
@Serializable
data class ClipMetadataSpec(
    val title: String
)

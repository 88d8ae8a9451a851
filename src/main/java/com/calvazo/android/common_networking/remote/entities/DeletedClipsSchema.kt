package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The clips to delete for good.
 */
@Serializable
data class DeletedClipsSchema(
    @SerialName("clip_ids")
    val clipIds: List<String>,
)

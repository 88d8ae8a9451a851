package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ids of the user's trashed clips on the requested page.
 */
@Serializable
data class TrashedClipIdsSchema(
    @SerialName("clip_ids")
    val clipIds: List<String>,
)

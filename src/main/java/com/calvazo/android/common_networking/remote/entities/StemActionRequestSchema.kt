package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One action clip per stem, each tracked like an edit action.
 */
@Serializable
data class StemActionRequestSchema(
    @SerialName("action_clip_ids")
    val actionClipIds: List<String>,
)

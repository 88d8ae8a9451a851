/*
 * Maps one clip reaction to and from JSON via kotlinx.serialization, with every field nullable so
 * each may carry null.
 */
package com.calvazo.android.common_networking.remote.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only clip and flagged keep their property names as JSON keys; the other six use the snake_case
 * names in SerialName.
 */
@Serializable
data class RemoteClipReaction(
    val clip: String?,
    val flagged: Boolean?,
    @SerialName("flagged_reason")
    val flaggedReason: String?,
    @SerialName("feedback_reason")
    val feedbackReason: String?,
    @SerialName("play_count")
    val playCount: Int?,
    @SerialName("skip_count")
    val skipCount: Int?,
    @SerialName("reaction_type")
    val reactionType: String?,
    @SerialName("updated_at")
    val updatedAt: String?,
)

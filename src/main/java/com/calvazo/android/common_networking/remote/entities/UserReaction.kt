/*
 * Maps one user's reaction record to and from JSON through kotlinx.serialization, with snake_case
 * keys.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only updated_at is required, so decoding fails if it is absent; the other keys fall back to
 * their defaults when missing, and an explicit JSON null on play_count yields null rather than 0.
 */
@Serializable
data class UserReaction constructor(
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("clip") @Contextual val clip: String? = null,
    @SerialName("play_count") val playCount: Int? = 0,
    @SerialName("skip_count") val skipCount: Int? = 0,
    @SerialName("flagged") val flagged: Boolean? = false,
    @SerialName("flagged_reason") val flaggedReason: String? = null,
    @SerialName("feedback_reason") val feedbackReason: String? = null,
    @SerialName("reaction_type") val reactionType: String? = null
)

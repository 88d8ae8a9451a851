/*
 * Carries an optional feedback reason, serialized under the snake_case key feedback_reason.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedbackSpec(
    @SerialName("feedback_reason")
    val feedbackReason: String?
)

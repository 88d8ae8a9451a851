package com.calvazo.android.common_networking.remote.recommend_styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The styles already chosen, which the recommendation builds on.
 */
@Serializable
data class RecommendStylesRequest(
    @SerialName("current_tags")
    val currentTags: List<String>
)

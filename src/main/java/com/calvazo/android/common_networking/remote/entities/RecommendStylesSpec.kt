/*
 * Carries style-selection options mapped to snake_case JSON keys.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to 0, false and null; the nullable types also accept explicit JSON nulls.
 */
@Serializable
data class RecommendStylesSpec(
    @SerialName("random_styles_counts") val randomStylesCounts: Int? = 0,
    @SerialName("is_random") val isRandom: Boolean? = false,
    @SerialName("excluded_styles") val excludedStyles: List<String>? = null
)

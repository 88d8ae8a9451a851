/*
 * Decodes the style refresh reply: two lists read from snake_case JSON keys, each of which may be
 * null.
 */
package com.calvazo.android.common_networking.remote.recommend_styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendStylesResponse(
    @SerialName("recommend_styles")
    val recommendStyles: List<String>?,
    @SerialName("default_styles")
    val defaultStyles: List<String>?
)

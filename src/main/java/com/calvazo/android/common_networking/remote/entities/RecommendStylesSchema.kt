/*
 * Carries style lists from JSON; every field defaults to null, so omitted keys decode as null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendStylesSchema(
    @SerialName("recommend_styles") val recommendStyles: List<String>? = null,
    @SerialName("random_styles") val randomStyles: List<String>? = null,
    @SerialName("default_styles") val defaultStyles: List<String>? = null,
    @SerialName("co_existing_styles_dict") @Contextual val coExistingStylesDict: Any? = null,
)

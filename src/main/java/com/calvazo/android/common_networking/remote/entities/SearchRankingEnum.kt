/*
 * Search result ordering; its single constant serializes as, and holds value, "most_relevant".
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SearchRankingEnum(val value: String) {
    @SerialName("most_relevant")
    most_relevant("most_relevant")
}

/*
 * Decodes one page of clips, mapping snake_case JSON keys to the total result count and current
 * page number.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.Clip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedSchema(
    val clips: List<Clip>,
    @SerialName("num_total_results")
    val numTotalResults: Int,
    @SerialName("current_page")
    val currentPage: Int
)

/*
 * Response body for a discover query; every field is nullable, so JSON nulls decode without error
 * and callers must null-check each, including the sections list.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostDiscoverResponse(
    val page: Int?,
    @SerialName("page_size")
    val pageSize: Int?,
    val sections: List<Section>?,
    @SerialName("start_index")
    val startIndex: Int?,
    @SerialName("total_sections")
    val totalSections: Int?
)

/*
 * Request body for a discover query, serialized by kotlinx.serialization with snake_case keys;
 * platform defaults to "mobile" and sectionName to null when omitted.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostDiscoverRequest(
    @SerialName("start_index")
    val startIndex: Int?,
    @SerialName("page_size")
    val pageSize: Int,
    val page: Int,
    val platform: String = "mobile",
    @SerialName("section_name")
    val sectionName: String? = null,
)

/*
 * Models a search request for kotlinx.serialization, using the snake_case JSON keys in
 * @SerialName; only searchType has no default.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchQuerySchema(
    @SerialName("search_type") val searchType: SearchTypeEnum,
    @SerialName("name") val name: String? = "",
    @SerialName("item_type") @Contextual val itemType: ItemTypeEnum? = null,
    @SerialName("term") val term: String? = "",
    @SerialName("user_id") val userId: Int? = null,
    @SerialName("is_public") val isPublic: Boolean? = null,
    @SerialName("is_liked") val isLiked: Boolean? = null,
    @SerialName("rank_by") @Contextual val rankBy: SearchRankingEnum? = null,
    @SerialName("order") @Contextual val order: SearchOrderEnum? = null,
    @SerialName("user_ids") val userIds: MutableList<Int>? = mutableListOf(),
    @SerialName("languages") val languages: List<String>? = null,
    @SerialName("from_index") val fromIndex: Int? = 0,
    @SerialName("size") val propertySize: Int? = 20,
)

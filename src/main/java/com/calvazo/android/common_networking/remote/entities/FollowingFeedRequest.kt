/*
 * Serializable following-feed request whose fields all default to null and use snake_case JSON
 * keys.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contextual enums need serializers registered in the Json SerializersModule at runtime.
 */
@Serializable
data class FollowingFeedRequest(
    @SerialName("feed_type")
    @Contextual
    val feedType: FeedTypeEnum? = null,
    @SerialName("item_type")
    @Contextual
    val itemType: ItemTypeEnum? = null,
    @SerialName("start_index")
    val startIndex: Int? = null,
    @SerialName("page_size")
    val pageSize: Int? = null,
)

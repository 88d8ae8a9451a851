/*
 * Holds one page of a followed-user feed decoded from snake_case JSON; the feed and item type
 * enums need serializers registered in the Json module's contextual serializers.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys take these defaults, but an explicit JSON null stays null.
 */
@Serializable
data class FollowingFeedResponse constructor(
    @Contextual @SerialName("feed_type") val feedType: FeedTypeEnum,
    @Contextual @SerialName("item_type") val itemType: ItemTypeEnum,
    @SerialName("user_handle") val userHandle: String? = "",
    val items: List<ItemsInner>? = ArrayList(),
    @SerialName("start_index") val startIndex: Int? = 0,
    @SerialName("page_size") val pageSize: Int? = 0,
)

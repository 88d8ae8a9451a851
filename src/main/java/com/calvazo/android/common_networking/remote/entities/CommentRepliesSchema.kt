/*
 * Holds one page of comment replies decoded by kotlinx.serialization, mapping snake_case JSON keys
 * onto the camelCase properties.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Token and count accept JSON null, but replies must be a list.
 */
@Serializable
data class CommentRepliesSchema(
    val replies: List<CommentReplySchema>,
    @SerialName("reply_continuation_token")
    val replyContinuationToken: String?,
    @SerialName("total_count")
    val totalCount: Int?
)

/*
 * Decodes one JSON page of comments, with a next-page cursor and whether commenting is allowed.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only nextCursor and disableReason are nullable, so decoding fails if any other key is missing.
 */
@Serializable
data class CommentsSchema(
    @SerialName("next_cursor")
    val nextCursor:String?,
    @SerialName("results")
    val results : List<CommentSchema>,
    @SerialName("allow_comment")
    val allowComment: Boolean,
    @SerialName("disable_reason")
    val disableReason: String?,
    @SerialName("total_count")
    val totalCount: Int,

)

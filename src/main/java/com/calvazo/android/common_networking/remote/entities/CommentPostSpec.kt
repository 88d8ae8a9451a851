/*
 * Serializable comment body holding content text and an optional parent_id, which may be null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentPostSpec(
    val content: String,
    @SerialName("parent_id")
    val parentId: String?
)

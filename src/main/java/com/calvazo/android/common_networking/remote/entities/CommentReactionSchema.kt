/*
 * Serializable reaction data that maps the JSON keys num_likes and reaction_type to camelCase
 * properties; no field has a default, so each field is required.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentReactionSchema(
    val id: String,
    @SerialName("num_likes")
    val numLikes: Int,
    @SerialName("reaction_type")
    val reactionType: String,
)

/*
 * Serializable body with one reaction string under the JSON key reaction.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class CommentReactionSpec(
    val reaction: String,
)

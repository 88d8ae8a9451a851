package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's reaction to a discover item; reaction_type is "L" or "D".
 */
@Serializable
data class Reaction(
    @SerialName("reaction_type")
    val reactionType: String?,
)

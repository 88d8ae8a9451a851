/*
 * Serializable body carrying an artist handle and a nullable unfollow flag.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class FollowArtistProfileSpec(
    val handle: String,
    val unfollow: Boolean?,
)

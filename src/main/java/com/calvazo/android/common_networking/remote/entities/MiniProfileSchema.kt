package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A profile named in a notification; isFollowing tells whether the user follows it back.
 */
@Serializable
data class MiniProfileSchema(
    val handle: String,
    @SerialName("display_name")
    val displayName: String? = null,
    @SerialName("avatar_image_url")
    val avatarImageUrl: String? = null,
    @SerialName("is_following")
    val isFollowing: Boolean? = null,
)

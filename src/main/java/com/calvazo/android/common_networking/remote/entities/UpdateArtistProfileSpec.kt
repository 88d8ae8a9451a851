/*
 * Holds artist profile fields for an update request, mapped to snake_case JSON keys.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the avatar URL defaults to null; the other three fields must be given.
 */
@Serializable
data class UpdateArtistProfileSpec(
    @SerialName(value = "display_name")
    val displayName: String,
    @SerialName(value = "handle")
    val handle: String,
    @SerialName("profile_description")
    val profileDescription: String,
    @SerialName("avatar_image_url")
    val avatarImageUrl: String? = null,
)

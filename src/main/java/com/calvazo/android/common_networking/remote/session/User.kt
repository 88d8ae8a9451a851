/*
 * Holds a user profile that kotlinx.serialization maps to and from JSON, renaming snake_case keys
 * to camelCase properties.
 */
package com.calvazo.android.common_networking.remote.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    @SerialName("avatar_image_url")
    val avatarImageUrl: String?,
    @SerialName("display_name")
    val displayName: String?,
    val email: String?,
    val handle: String?,
    val id: String?,
    @SerialName("is_handle_updated")
    val isHandleUpdated: Boolean?,
    @SerialName("profile_description")
    val profileDescription: String?,
    val username: String?,
)

/*
 * Holds the signed-in user's profile as read from JSON, mapping snake_case keys to Kotlin
 * properties; email and username must be non-null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoggedInSessionUser(
    @SerialName("email") val email: String,
    @SerialName("username") val username: String,
    @SerialName("id") @Contextual val id: String?,
    @SerialName("display_name") val displayName: String?,
    @SerialName("handle") val handle: String?,
    @SerialName("avatar_image_url") val avatarImageUrl: String?,
    @SerialName("profile_description") val profileDescription: String?,
    @SerialName("is_handle_updated") val isHandleUpdated: Boolean?,
    @SerialName("phone_number") val phoneNumber: String?,
)

/*
 * A profile summary: handle must be present in the JSON, while display name and avatar URL default
 * to null when absent.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimpleProfileInfoSchema(
    val handle: String,
    @SerialName("display_name")
    val displayName: String? = null,
    @SerialName("avatar_image_url")
    val avatarImageUrl: String? = null,
)

package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The visibility a clip should have: true makes it public, false private.
 */
@Serializable
data class ClipVisibilitySpec(
    @SerialName("is_public")
    val isPublic: Boolean
)

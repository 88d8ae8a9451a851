package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

/**
 * visibility is true for a public playlist.
 */
@Serializable
data class PlaylistVisibilitySpec(
    val visibility: Boolean
)

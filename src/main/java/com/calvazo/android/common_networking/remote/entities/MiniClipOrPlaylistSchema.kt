package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The clip or playlist a reaction notification is about.
 */
@Serializable
data class MiniClipOrPlaylistSchema(
    val id: String,
    val title: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
)

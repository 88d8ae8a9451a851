/*
 * Serializable request body holding one clip identifier, written under the serial name clip_id.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class IncrementPlaylistPlayCountSpec(
    @SerialName("clip_id")
    val clipId: String
)

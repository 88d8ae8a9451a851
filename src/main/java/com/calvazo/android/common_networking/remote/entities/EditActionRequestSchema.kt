/*
 * Request body carrying a single clip id, encoded under the JSON key action_clip_id.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditActionRequestSchema(
    @SerialName("action_clip_id")
    val actionClipId: String,
)

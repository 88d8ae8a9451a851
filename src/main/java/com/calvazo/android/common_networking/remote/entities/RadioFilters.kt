/*
 * Holds clip ids to exclude; a missing exclude_clip_ids key decodes to an empty list.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RadioFilters (
    @SerialName("exclude_clip_ids")
    val excludeClipIds: MutableList<String>? = mutableListOf(),
)

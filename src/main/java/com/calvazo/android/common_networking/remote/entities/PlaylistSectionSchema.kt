/*
 * Playlist section model for kotlinx.serialization: a titled, identified list of clips, with
 * snake_case JSON keys mapped to the camelCase properties.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.Clip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON take the defaults below: no description, section type playlist and
 * two preview items.
 */
@Serializable
data class PlaylistSectionSchema(
    val title: String,
    val id: String,
    val items: List<Clip>,
    val description: String? = null,
    @SerialName("section_type")
    val sectionType: SectionType? = SectionType.playlist,
    @SerialName("preview_items_count")
    val previewItemsCount: Int? = 2,
) {
    @Serializable
    enum class SectionType(val value: kotlin.String) {
        /**
         * This is the only constant; it is serialized by its name, which matches value.
         */
        playlist("playlist"),
    }
}

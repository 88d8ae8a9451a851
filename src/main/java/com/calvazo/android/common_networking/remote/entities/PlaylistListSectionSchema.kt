/*
 * Describes a titled, identified section of playlist items, decoded and encoded with
 * kotlinx.serialization.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistListSectionSchema(
    @SerialName("title") val title: String,
    @SerialName("id") val id: String,
    @SerialName("items") val items: List<PlaylistItemSchema>,
    @SerialName("description") val description: String? = null,
    @SerialName("section_type") val sectionType: SectionType? = SectionType.playlist_list,
) {
    @Serializable
    enum class SectionType(val value: String) {
        /**
         * The serial name and the value property hold the same string.
         */
        @SerialName("playlist_list")
        playlist_list("playlist_list"),
    }
}

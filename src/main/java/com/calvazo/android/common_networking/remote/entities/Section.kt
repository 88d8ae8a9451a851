/*
 * Models one section of a remote response, with its media items, link, title, type name and
 * primary and secondary option lists with their selected values.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with no default, so under default Json settings each key must be
 * present but may be null.
 */
@Serializable
data class Section(
    val id: String?,
    @SerialName("items")
    val mediaItemRemoteEntities: List<MediaItemRemoteEntity>?,
    val link: String?,
    val options: List<String>?,
    @SerialName("preview_items_count")
    val previewItemsCount: Int?,
    @SerialName("secondary_options")
    val secondaryOptions: List<String>?,
    @SerialName("secondary_selected_option")
    val secondarySelectedOption: String?,
    @SerialName("section_name")
    val sectionName: String?,
    @SerialName("section_type")
    val sectionType: String?,
    @SerialName("selected_option")
    val selectedOption: String?,
    val title: String?,
)

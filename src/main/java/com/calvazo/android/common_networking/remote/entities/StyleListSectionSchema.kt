/*
 * Serializable model of a section with a title, id, list of style items, optional description and
 * a section type.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StyleListSectionSchema(
    val title: String,
    val id: String,
    val items: List<StyleItemSchema>,
    val description: String? = null,
    @SerialName("section_type")
    val sectionType: SectionType? = SectionType.style_list,
) {
    companion object;

    @Serializable
    enum class SectionType(val value: String) {
        /**
         * The JSON value style_list maps to this constant; if section_type is absent it is also
         * used, but an explicit null stays null.
         */
        @SerialName("style_list")
        style_list("style_list"),
    }
}

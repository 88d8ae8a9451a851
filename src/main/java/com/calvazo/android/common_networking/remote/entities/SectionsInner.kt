/*
 * Declares the shared read-only shape of a section of StyleItemSchema items; only its nested type
 * enum, whose sole value is style_list, is marked serializable.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

sealed interface SectionsInner {
    val description: String

    val id: String

    val items: List<StyleItemSchema>

    val previewItemsCount: Int?

    val sectionType: SectionType

    val title: String

    /**
     * Values: style_list
     */
    @Serializable
    enum class SectionType(val value: String) {
        style_list("style_list");
    }
}

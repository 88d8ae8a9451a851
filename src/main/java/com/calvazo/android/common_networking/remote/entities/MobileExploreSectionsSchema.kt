/*
 * Serializable wrapper for a JSON list of explore sections.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

/**
 * Sections has no default, so a payload lacking it fails to decode.
 */
@Serializable
data class MobileExploreSectionsSchema(
    val sections: List<MobileExploreSectionSchema>
)

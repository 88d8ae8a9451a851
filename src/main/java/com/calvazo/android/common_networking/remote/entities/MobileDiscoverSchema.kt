/*
 * Serializable discover response pairing a page number with its sections.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so each key must appear in the JSON.
 */
@Serializable
data class MobileDiscoverSchema(
    val sections: List<SectionsInner>,
    val page: Int
)

package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

/**
 * One style in a style_list section; name is the style text to use as a tag.
 */
@Serializable
data class StyleItemSchema(
    val name: String,
)

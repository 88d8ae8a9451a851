/*
 * Serializable request body with a required topic, optional tags and an untyped extra value.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Because extra is typed Any, encoding a non-null value needs a contextual serializer for it in
 * the serializers module.
 */
@Serializable
data class ExternalGenerationSpec(
    val topic: String,
    val tags: String? = null,
    @Contextual
    val extra: Any? = null
)

package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

/**
 * Names the deleted comment; a reply without the key still decodes.
 */
@Serializable
data class CommentDeletionSchema(
    val id: String? = null,
)

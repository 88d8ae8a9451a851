/*
 * Wraps a single string id as a kotlinx-serializable object with one field.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class GenLyricsRequestId(
    val id: String
)

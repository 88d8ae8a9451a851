/*
 * Serializable spec with an optional extension, decoded as null when the key is absent.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class UploadRequestSpec(
    val extension: String? = null,
)

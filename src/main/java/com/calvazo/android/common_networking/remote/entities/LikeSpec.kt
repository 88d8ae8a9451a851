/*
 * Serializes one required like flag, keyed by its property name.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class LikeSpec(
        val like: Boolean
)

/*
 * Serializable id plus an optional continue_at value, which is null when the JSON omits it.
 */
package com.calvazo.android.common_networking.remote.playlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConcatHistory(
    @SerialName("continue_at")
    val continueAt: Double? = null,
    val id: String
)

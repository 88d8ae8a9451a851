/*
 * Same shape as ConcatHistory: a required id and a continue_at value that defaults to null.
 */
package com.calvazo.android.common_networking.remote.playlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocalDiscoverFeedConcatHistory(
    @SerialName("continue_at")
    val continueAt: Double? = null,
    val id: String
)

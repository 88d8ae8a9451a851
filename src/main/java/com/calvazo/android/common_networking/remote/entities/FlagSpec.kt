/*
 * Serializable body holding a flagged state and a nullable reason, keyed flagged_reason in JSON.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlagSpec(
    val flagged: Boolean,
    @SerialName("flagged_reason")
    val flaggedReason: String?
)

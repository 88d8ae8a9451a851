/*
 * Holds one entry of the sign-in's supported first factors, decoded from its strategy key.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportedFirstFactor(
    @SerialName("strategy")
    val strategy: String?
)

/*
 * Holds one usage plan decoded by kotlinx.serialization from snake_case JSON keys.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing features key decodes as an empty string, while an explicit JSON null stays null.
 */
@Serializable
data class UsagePlanSchema(
    @SerialName("level") val level: Int,
    @SerialName("name") val name: String,
    @SerialName("monthly_price_usd") @Contextual val monthlyPriceUsd: Double,
    @SerialName("id") val id: String,
    @SerialName("features") val features: String? = ""
)

/*
 * Serializable plan-change data: level and period are required, while immediate defaults to null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class PlanChangeSpec(
    val level: Int,
    val period: String,
    val immediate: Boolean? = null,
)

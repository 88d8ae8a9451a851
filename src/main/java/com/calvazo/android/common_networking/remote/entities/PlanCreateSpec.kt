/*
 * Serializable plan-creation data in which level and period each default to null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class PlanCreateSpec(
    val level: Int? = null,
    val period: String? = null,
)

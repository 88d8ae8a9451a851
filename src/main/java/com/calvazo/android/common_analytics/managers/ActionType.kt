/*
 * The kind of analytics record; its one value serializes as "event".
 */
package com.calvazo.android.common_analytics.managers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ActionType {
    @SerialName("event") Event,
}

/*
 * Holds one analytics event as a serializable record whose only required field is the action name.
 */
package com.calvazo.android.common_analytics.managers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes value as actionName, analyticsContext as context and appSessionId
 * as sessionId; defaulted fields are omitted unless encodeDefaults is on.
 */
@Serializable
data class AnalyticStringEvent(
    @SerialName("actionName") val value: String,
    val actionType: ActionType = ActionType.Event,
    val elementType: ElementType = ElementType.None,
    val category: Category? = null,
    val elementId: String? = null,
    val userId: String? = null,
    @SerialName("context") val analyticsContext: String? = null,
    val anonymousId: String? = null,
    @SerialName("sessionId") val appSessionId: String? = null,
    val source: String = "android_app",
    val method: String? = null
)

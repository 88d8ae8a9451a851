/*
 * Holds one analytics event as a kotlinx.serialization data class, where only actionName must be
 * given and every other field has a default or is null.
 */
package com.calvazo.android.common_analytics.managers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Four properties use SerialName, so requestedCategory, clipId, analyticsContext and appSessionId
 * are serialized as category, elementId, context and sessionId.
 */
@Serializable
data class AnalyticEvent(
    val actionName: ActionName,

    val actionType: ActionType = ActionType.Event,
    val elementType: ElementType = ElementType.None,
    @SerialName("category") val requestedCategory: Category? = null,
    @SerialName("elementId") val clipId: String? = null,
    val userId: String? = null,
    @SerialName("context") val analyticsContext: String? = null,
    val anonymousId: String? = null,
    @SerialName("sessionId") val appSessionId: String? = null,
    val screenName: String? = null,

    val source: String = "android_app",

    val method: String? = null

)

package com.calvazo.android.common_analytics.managers

import kotlinx.serialization.Serializable

/**
 * Serializable via kotlinx; only actionName is required, and every other field has a default, so
 * callers pass just the fields they need.
 */
@Serializable
data class AnalyticEvent(
    val actionName: ActionName,

    val actionType: ActionType = ActionType.Event,
    val elementType: ElementType = ElementType.None,
    val category: Category? = null,
    val elementId: String? = null,
    val userId: String? = null,
    val context: String? = null,
    val anonymousId: String? = null,
    val sessionId: String? = null,

    val source: String = "android_app",

    val method: String? = null

)

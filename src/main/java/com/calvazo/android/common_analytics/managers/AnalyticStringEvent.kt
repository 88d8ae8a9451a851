package com.calvazo.android.common_analytics.managers

import kotlinx.serialization.Serializable

/**
 * Only actionName is required; every other field has a default, and source is "android_app" unless
 * a caller overrides it.
 */
@Serializable
data class AnalyticStringEvent(
    val actionName: String,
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

/*
 * Holds one analytics event as an immutable, serializable record; callers must give actionName and
 * source, while type and element default to Event and None and the other fields to null.
 */
package com.calvazo.android.common_analytics.payloads

import com.calvazo.android.common_analytics.managers.ActionName
import com.calvazo.android.common_analytics.managers.ActionType
import com.calvazo.android.common_analytics.managers.Category
import com.calvazo.android.common_analytics.managers.ElementType
import kotlinx.serialization.Serializable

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
    val source: String
) {
    /**
     * Empty companion lets extension functions be declared on the AnalyticEvent type itself.
     */
    companion object
}

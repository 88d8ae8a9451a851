/*
 * Maps an app lifecycle event to its action name and sends it through the manager's shared event
 * path, so it carries the same ids as other events.
 */
package analytics

import app.lifecycle.AppLifecycleEvent
import app.lifecycle.Background
import app.lifecycle.Close
import app.lifecycle.Foreground
import app.lifecycle.Launch
import com.calvazo.android.common_analytics.managers.ActionName
import com.calvazo.android.common_analytics.managers.AnalyticEvent

internal suspend fun AppLifecycleCoroutine(lifecycleEvent: AppLifecycleEvent, manager: AnalyticsManager2) {
    // Foreground is matched by type, so any instance maps to AppForeground.
    val actionName = when (lifecycleEvent) {
        Launch -> ActionName.AppLaunch
        Background -> ActionName.AppBackground
        Close -> ActionName.AppClose
        is Foreground -> ActionName.AppForeground
    }
    manager.trackEvent(manager.buildEvent(actionName), AnalyticEvent.serializer())
}

/*
 * ViewModel that keeps the given AnalyticsManager and exposes it unchanged as analytics.
 */
package app.actions

import analytics.AnalyticsManager
import androidx.lifecycle.ViewModel

class AnalyticsViewModel(analyticsManager: AnalyticsManager) : ViewModel() {
    val analytics: AnalyticsManager = analyticsManager
}

package app.tracking

import analytics.AnalyticsManager
import androidx.lifecycle.ViewModel

/** A graph's screen-visit tracking: holds only the analytics manager (RouteChangeListener kind 7). */
class TrackingViewModel(val analyticsManager: AnalyticsManager) : ViewModel()

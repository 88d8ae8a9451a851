package app.onboarding.callbacks

import analytics.AnalyticsManager
import androidx.lifecycle.ViewModel

/**
 * analyticsManager is only held here; the class adds no state of its own.
 */
class AnalyticsViewModel(private val analyticsManager: AnalyticsManager) : ViewModel()

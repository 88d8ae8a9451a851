/*
 * View model for the landing navigation graph; it holds only the analytics manager.
 */
package app.navigation.onboarding

import androidx.lifecycle.ViewModel
import analytics.AnalyticsManager

class LandingViewModel(
    val analyticsManager: AnalyticsManager,
) : ViewModel()

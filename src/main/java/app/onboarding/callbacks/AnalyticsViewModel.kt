/*
 * ViewModel that only carries an AnalyticsManager for screens.
 */
package app.onboarding.callbacks

import analytics.AnalyticsManager
import androidx.lifecycle.ViewModel

class AnalyticsViewModel(val analyticsManager: AnalyticsManager) : ViewModel()

/*
 * Wraps an AnalyticsManager in a ViewModel, exposed as a plain field for create-flow screens.
 */
package app.ui.create

import analytics.AnalyticsManager
import androidx.lifecycle.ViewModel

class AnalyticsViewModel(@JvmField val analytics: AnalyticsManager) : ViewModel()

/*
 * A view model whose only member is a public analytics manager.
 */
package app.billing

import analytics.AnalyticsManager
import androidx.lifecycle.ViewModel

class BillingViewModel(val analyticsManager: AnalyticsManager) : ViewModel()

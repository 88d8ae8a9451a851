package app.mvi

import analytics.AnalyticsManager

/**
 * Supplies the analytics manager to every processor created by MviViewModel.
 */
class ProcessorFactory(
    val analyticsManager: AnalyticsManager
)

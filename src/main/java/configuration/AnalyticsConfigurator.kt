package configuration

import com.segment.analytics.kotlin.core.Configuration

/**
 * The block that configures Segment's Analytics; the app builds one, [kind] 1. The app sends its
 * own lifecycle and screen events as App-Event, so Segment's automatic ones stay off.
 */
class AnalyticsConfigurator(private val kind: Int) : (Configuration) -> Unit {
    override fun invoke(configuration: Configuration) {
        // Turned off so Segment sends no automatic lifecycle events alongside the app's own
        // App-Event ones.
        configuration.trackApplicationLifecycleEvents = false
        // Deep-link tracking is turned off for the same reason.
        configuration.trackDeepLinks = false
    }
}

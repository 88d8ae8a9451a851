/*
 * Sends a flush action to the client's event pipeline over and over, waiting the policy's interval
 * after each one, until the surrounding coroutine scope is cancelled.
 */
package analytics.flush

import analytics.core.AnalyticsClient
import analytics.core.FlushAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runFlushLoop(
    policy: IntervalFlushPolicy,
    analytics: AnalyticsClient
) {
    // An interval of zero or less returns at once, so no flush is sent at all.
    if (policy.intervalMillis <= 0) {
        return
    }
    while (isActive) {
        analytics.eventPipeline().dispatch(FlushAction)
        delay(policy.intervalMillis)
    }
}

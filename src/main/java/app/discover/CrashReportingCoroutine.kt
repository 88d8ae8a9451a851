/*
 * Reports the throwable to Crashlytics and returns without rethrowing; the collector argument is
 * never used.
 */
package app.discover

import app.onboarding.screens.getCrashlytics
import kotlinx.coroutines.flow.FlowCollector

class CrashReportingCoroutine(
    val caller: DiscoverViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<*>, exception: Throwable) {
        getCrashlytics().recordException(exception)
        return
    }
}

/*
 * Records a billing flow exception with Crashlytics; it emits nothing to the collector and leaves
 * the view model untouched.
 */
package app.paywall

import app.onboarding.screens.getCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal class ExceptionLoggingCoroutine(private val viewModel: BillingViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<CombinedSunoBillingRevCatState>,
        exception: Throwable
    ) {
        getCrashlytics().recordException(exception)

    }

}

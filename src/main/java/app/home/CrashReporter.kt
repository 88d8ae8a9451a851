/*
 * Sends each exception handed to it to Firebase Crashlytics as a recorded non-fatal error, for use
 * in flow catch blocks.
 */
package app.home

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

class CrashReporter(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<*>, exception: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}

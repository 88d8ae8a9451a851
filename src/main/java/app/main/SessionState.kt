package app.main

import app.onboarding.screens.getCrashlytics
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The catch step of MainViewModel's collections; [kind] names the source that failed (0 theme,
 * 1 errors, 2 lifecycle, 3 app review, 4 song generation). The failure is reported and that one
 * collection ends.
 */
class SessionState(
    private val viewModel: MainViewModel,
    private val continuation: Continuation<Unit>?,
    private val kind: Int,
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) {
        // The log line goes in before the exception, so the report carries which source failed.
        getCrashlytics().log("MainViewModel collection $kind failed")
        // Nothing is rethrown, so the collection completes normally instead of failing the view
        // model's scope.
        getCrashlytics().recordException(error)
    }
}

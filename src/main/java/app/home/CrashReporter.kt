package app.home

import app.logging.CrashLogger
import kotlinx.coroutines.flow.FlowCollector

class CrashReporter(
    private val viewModel: HomeViewModel,
) {
    /**
     * The collector is accepted to fit the catch call site but unused; every exception is only
     * recorded, never rethrown, so the flow completes quietly.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, exception: Throwable) {
        CrashLogger.getInstance().recordException(exception)
    }
}

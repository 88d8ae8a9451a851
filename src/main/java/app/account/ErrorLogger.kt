package app.account

import app.onboarding.screens.getCrashlytics
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ends one of the account view model's streams: the failure is recorded with the [stream] it ended
 * (0 plan and credits, 1 models, 2 chosen model) and the screen keeps the state it had.
 */
class ErrorLogger(
    private val viewModel: AccountViewModel,
    completion: Any?,
    private val stream: Int,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * Nothing is emitted or rethrown, so the flow completes normally and collectors keep their
     * last value.
     */
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        getCrashlytics().log("${viewModel.javaClass.simpleName} stream $stream ended")
        getCrashlytics().recordException(error)
    }
}

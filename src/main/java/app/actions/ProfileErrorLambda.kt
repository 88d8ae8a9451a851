package app.actions

import app.onboarding.screens.getCrashlytics
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Catch step of a profile request (kind 4: following or unfollowing); the failure is recorded and
 * the state is left as it was.
 */
class ProfileErrorLambda(
    private val viewModel: ProfileViewModel,
    continuation: Continuation<Unit>?,
    private val kind: Int,
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable) {
        getCrashlytics().recordException(cause)
    }
}

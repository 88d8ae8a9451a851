/*
 * Passes each billing action from the view model's events to handleEvent and stores every non-idle
 * outcome in errorState as a LoadingState, for the caller to observe.
 */
package app.paywall

import android.content.Context
import androidx.compose.runtime.MutableState

internal suspend fun emitInitialEvent(
    viewModel: BillingViewModel?,
    errorState: MutableState<LoadingState?>,
    context: Context,
    onBillingComplete: () -> Unit
) {
    // A null view model returns at once; otherwise collecting the shared flow suspends until the
    // caller's coroutine is cancelled.
    viewModel?.events?.collect { result ->
        when (
            val event = handleEvent(
                errorState = errorState,
                context = context,
                event = result,
                onBillingComplete = onBillingComplete
            )
        ) {
            is SubscriptionEvent.Idle -> {}
            else -> {
                errorState.value = LoadingState(
                    event = event,
                    viewModel = viewModel
                )
            }
        }
    }
}

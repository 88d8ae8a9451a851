package app.account

import androidx.lifecycle.viewModelScope
import app.flow2.AppEvent
import app.flow2.AppViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * One-argument callbacks R8 merged into one class; [kind] picks the body: 10 hands the splash's
 * verdict to the AppViewModel's event flow, once the shell collects it.
 */
class OnboardingCallbackLambda(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            10 -> {
                val viewModel = target as AppViewModel
                // The emit waits until eventFlow has a subscriber, so a verdict sent before the
                // shell starts collecting is not emitted to no one.
                viewModel.viewModelScope.launch {
                    viewModel.eventFlow.subscriptionCount.first { it > 0 }
                    viewModel.eventFlow.emit(p1 as AppEvent)
                }
            }
            else -> error("OnboardingCallbackLambda kind $kind")
        }
    }
}

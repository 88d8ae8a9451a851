/*
 * startPollingDelay launches a viewModelScope coroutine for appReviewManager.maybeEmitAtTen, so
 * callers never suspend on it.
 */
package app.generation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun CreateScreenViewModel.pollingDelayCoroutine() {
    appReviewManager.maybeEmitAtTen()
}

internal fun CreateScreenViewModel.startPollingDelay() {
    viewModelScope.launch { pollingDelayCoroutine() }
}

/*
 * Holds create-screen state, starting in camera mode and not loading, plus a shared event stream.
 */
package app.ui.create

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class CreateViewModel : ViewModel() {
    val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState(false, MviStore.CAMERA))

    val events: MutableSharedFlow<Any> = MutableSharedFlow()

    fun setCreateMode(createMode: MviStore) {
        // Retries the compare-and-set until it succeeds, so a concurrent change to loading is not
        // overwritten.
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, UiState(value.loading, createMode))) {
                break
            }
        }
    }
}

/*
 * Shows any pending alert text as a snackbar and, after showSnackbar returns once the snackbar is
 * dismissed, clears the alert flag and text. With no text it returns at once.
 */
package app.main

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.sendAlertMessage(
    messageSender: SnackbarHostState,
    state: MutableState<UiState>
) {
    if (state.value.alertDialogMessaging.isNullOrEmpty()) return

    messageSender.showSnackbar(state.value.alertDialogMessaging ?: "")

    uiState.update {
        it.copy(alertDialogActive = false, alertDialogMessaging = null)
    }
}

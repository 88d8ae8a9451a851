/*
 * Shows the sheet held in shareState only while isLoading is true; otherwise it does nothing.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.clip

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState as ConnectivityChecker

suspend fun ConditionalRefreshContinuation(shareState : ConnectivityChecker, isLoading : MutableState<Boolean>) {
    if (isLoading.value) {
        shareState.show()
    }
}

package app.onboarding.welcome

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Runs the state's e() action only while [isOnline] is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun ConditionalSyncCoroutine(
    syncer: SheetState,
    isOnline: MutableState<Boolean>,
) {
    // Offline calls do nothing.
    if (isOnline.value) syncer.show()
}

/*
 * Suspends on hide() of the given sheet state.
 */
package app.onboarding.welcome

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Runs the state's b() action.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SyncCoroutine(syncer: SheetState) {
    syncer.hide()
}

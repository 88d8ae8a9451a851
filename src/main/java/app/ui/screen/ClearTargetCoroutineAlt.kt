/*
 * Suspends until the given bottom sheet finishes hiding, then returns to the caller.
 */
package app.ui.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun clearTargetCoroutineAlt(target: SheetState) {
    target.hide()
}

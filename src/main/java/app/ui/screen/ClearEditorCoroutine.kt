/*
 * Hides the given bottom sheet, suspending the caller until the hide animation finishes.
 */
package app.ui.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun clearEditorCoroutine(target: SheetState) {
    target.hide()
}

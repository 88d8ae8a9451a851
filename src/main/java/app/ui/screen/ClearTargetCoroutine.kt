/*
 * Hides the given sheet; ProfileFieldSaver launches this after saving the display name.
 */
package app.ui.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun clearTargetCoroutine(target: SheetState) {
    target.hide()
}

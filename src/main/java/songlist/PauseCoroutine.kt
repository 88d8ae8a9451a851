/*
 * Suspends the caller until the given SheetState has finished hiding the sheet.
 */
package songlist

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun pauseCoroutine(delayer: SheetState) {
    delayer.hide()
}

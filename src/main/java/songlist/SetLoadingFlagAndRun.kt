/*
 * Hides the first sheet, clears flagState, hides the second sheet and then runs the callback.
 */
package songlist

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SetLoadingFlagAndRun(
    private val firstSheetState: SheetState,
    private val secondSheetState: SheetState,
    private val callback: () -> Unit,
    private val flagState: MutableState<Boolean>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    // The flag is cleared between the two sheet calls
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Each hide suspends until it finishes, so a cancellation during the first hide leaves the
        // flag set and skips the callback.
        firstSheetState.hide()
        flagState.value = false
        secondSheetState.hide()
        callback()
    }
}

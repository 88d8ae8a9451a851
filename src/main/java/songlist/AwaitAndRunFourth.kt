/*
 * Hides the sheet and, only after hide() has returned, runs the callback; a cancelled hide means
 * the callback never runs.
 */
package songlist

import androidx.compose.material3.SheetState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class AwaitAndRunFourth(
    private val sheetState: SheetState,
    private val callback: () -> Unit
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        sheetState.hide()
        callback()
    }
}

/*
 * Hides the sheet, then passes the stored value to callback, and runs onDone only after callback
 * returns; a cancelled hide skips both calls.
 */
package songlist

import androidx.compose.material3.SheetState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class AwaitAndRunWithArg(
    private val onDone: () -> Unit,
    private val callback: (String) -> Unit,
    private val sheetState: SheetState,
    private val value: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        sheetState.hide()
        callback(value)
        onDone()
    }
}

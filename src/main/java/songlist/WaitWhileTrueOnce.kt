/*
 * Shows the sheet if the flag is true at the moment of the call, suspending until show() finishes;
 * a false flag leaves the sheet untouched.
 */
package songlist

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class WaitWhileTrueOnce(
    private val sheetState: SheetState,
    private val flagState: MutableState<Boolean>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    // Only acts while the flag is set
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (flagState.value) {
            sheetState.show()
        }
    }
}

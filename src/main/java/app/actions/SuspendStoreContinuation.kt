/*
 * Wraps a Material 3 sheet state in a suspend block that hides the sheet when run.
 */
package app.actions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as ResultFlow
import kotlinx.coroutines.CoroutineScope

/** Suspend block that waits for [store] to complete. */
@OptIn(ExperimentalMaterial3Api::class)
internal class SuspendStoreContinuation(
    private val store: ResultFlow,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call suspends until the hide finishes, so invoke returns only afterward.
        store.hide()
    }
}

/*
 * Passes the message to onMessage first, then suspends while the sheet hides, and calls onDone
 * only if hiding returns normally.
 */
package songlist

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showMessageCoroutine(
    onMessage: (String) -> Unit,
    message: String,
    delayer: SheetState,
    onDone: () -> Unit
) {
    onMessage(message)
    delayer.hide()
    onDone()
}

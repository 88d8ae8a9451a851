package app.songs

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The library search's effects as its screen calls them, each running once the first commit's coroutine of that
 * name ([RefreshIfEnabled], [LogIfEnabled], [SyncFlag]).
 */
suspend fun RefreshIfEnabled(focusRequester: FocusRequester, enabled: MutableState<Boolean>) =
    run(RefreshIfEnabled(focusRequester, enabled, null))

/**
 * The three-argument call resolves to the same-named class, not to this function, so there is no
 * recursion.
 */
suspend fun LogIfEnabled(viewModel: OfflineViewModel?, reachedEnd: State<Boolean>, query: MutableState<String>) =
    run(LogIfEnabled(viewModel, reachedEnd, query, null))

/**
 * Same pattern as above: the call resolves to the SyncFlag class.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SyncFlag(sheetState: SheetState, flag: MutableState<Boolean>) = run(SyncFlag(sheetState, flag, null))

/**
 * block must be a suspend CoroutineScope.() -> Unit, or the cast throws. coroutineScope returns
 * only after every child it launched has finished.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun run(block: Any) = coroutineScope { (block as suspend CoroutineScope.() -> Unit)(this) }

/** FocusRequester.requestFocus() for Java callers (its Kotlin form takes a value-class default). */
object FocusRequests {
    /**
     * Returns whether focus moved.
     */
    @JvmStatic fun request(requester: FocusRequester): Boolean = requester.requestFocus()
}

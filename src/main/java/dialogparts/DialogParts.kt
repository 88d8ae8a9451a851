package dialogparts

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer

// Pieces of ParcelAndComposeUtils.DismissibleDialogContent (the add-to-playlist sheet).

/** Whether the sheet's list is scrolled to its last item (so the next page loads); [kind] tells the call sites apart. */
class ScrolledLambda(private val listState: LazyListState, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        val info = listState.layoutInfo
        // No visible items, whether empty or not yet laid out, counts as not at the end.
        val last = info.visibleItemsInfo.lastOrNull() ?: return false
        // For example, with 20 items this is true once the last visible index is 19.
        return last.index >= info.totalItemsCount - 1
    }
}

/** The sheet's body: the playlist picker, app.playlist.ui.PlaylistUiLambda variant 1 (onDismiss, state, list state, view model). */
typealias SheetBody = app.playlist.ui.PlaylistUiLambda

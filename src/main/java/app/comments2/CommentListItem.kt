/*
 * Draws one comment row inside a lazy list. It wraps the comment in a single-element list and
 * invokes ItemRowContent's item content at index 0 within the caller's LazyItemScope.
 */
package app.comments2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.comments.CommentListItemState
import kotlinx.coroutines.CoroutineScope

/** One comment of the list with its replies, drawn by ItemRowContent. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LazyItemScope.CommentListItem(
    comment: CommentListItemState,
    uiState: CommentsUiState,
    clipId: String,
    viewModel: CommentViewModel,
    onUserClick: (String) -> Unit,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    currentUserId: String,
    focusRequester: FocusRequester,
    isSheetVisible: MutableState<Boolean>,
) {
    // Index 0 selects the only element of listOf(comment). ItemRowContent takes its arguments in a
    // different order from this function, so they must be matched by position here.
    ItemRowContent(listOf(comment), uiState, currentUserId, viewModel, onUserClick, coroutineScope, sheetState, clipId,
        focusRequester, isSheetVisible).invoke(this, 0)
}

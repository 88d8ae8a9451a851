package app.comments2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

// Pieces of the comment sheet (ReplySheetContent), each drawn by its compiled lambda.

/** The comments of the sheet's list (LazyColumnContentLambda, kind 0). */
@OptIn(ExperimentalMaterial3Api::class)
fun LazyListScope.commentReplyItems(
    state: CommentsUiState,
    currentUserId: String,
    viewModel: CommentViewModel,
    onUserClick: (String) -> Unit,
    scope: CoroutineScope,
    reportSheetState: SheetState,
    clipId: String,
    focusRequester: FocusRequester,
    showReportSheet: MutableState<Boolean>,
) {
    // The argument order differs from this function's own: clipId comes second and currentUserId
    // seventh, matching the constructor.
    LazyColumnContentLambda(state, clipId, viewModel, onUserClick, scope, reportSheetState, currentUserId, focusRequester,
        showReportSheet).invoke(this)
}

/** The input field's frame: the hint while nothing is typed, then the field. */
@Composable
fun ReplyInputDecoration(state: CommentsUiState, text: MutableState<String>, innerTextField: @Composable () -> Unit) {
    Box {
        // The hint is drawn first and the field on top of it in the Box. The hint disappears once
        // one character is typed.
        if (text.value.isEmpty()) LazyItemContentLambda.BUTTON_LABEL.Content()
        innerTextField()
    }
}

/** The commenting-disabled dialog: its title, its text (the reason) and its dismiss button. */
@Composable
fun ConfirmDialogTitle() {
    ErrorMessageComposable.INSTANCE.invoke(currentComposer, 0)
}

@Composable
fun ConfirmDialogText(state: CommentsUiState) {
    // The second argument selects the dialog: 0 here for the reason, 1 in MessageDialogText for
    // the post failure.
    TextLambda(state, 0).invoke(currentComposer, 0)
}

@Composable
fun ConfirmDialogButton(viewModel: CommentViewModel) {
    // The index matches ConfirmDialogText's: 0 for the disabled-comment dialog, 1 for the
    // post-failure one.
    ScreenLambda(viewModel, 0).invoke(currentComposer, 0)
}

/** The dialog telling that a comment could not be posted, and its dismiss button. */
@Composable
fun MessageDialogText(state: CommentsUiState) {
    TextLambda(state, 1).invoke(currentComposer, 0)
}

@Composable
fun MessageDialogButton(viewModel: CommentViewModel) {
    ScreenLambda(viewModel, 1).invoke(currentComposer, 0)
}

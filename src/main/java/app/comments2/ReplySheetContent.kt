/*
 * Builds the body of a reply sheet for one comment thread: a header with a reply count and close
 * button, then either a loading indicator or the reply list, then an input bar held at the bottom
 * of the screen. A report sheet and two alert dialogs can be layered on top. Everything shown
 * comes from the supplied CommentsUiState, and user actions go back through the CommentViewModel
 * held in callbacks, so the content changes only when a new state is passed in. Apart from the
 * remembered draft text, the only mutable inputs are textState, which switches the report sheet on
 * and off, and the two SheetState values: one is hidden when the report sheet closes, the other
 * moves the input bar.
 */
package app.comments2

import app.buttons.ImageButton
import app.ui.theme.LoadingIndicator
import app.ui.theme.appColors
import app.ui.theme.appTypography
import app.onboarding.screens.AvatarOrInitial
import app.report.ReportCommentSheet
import app.theme2.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.actions.ScreenLambda2
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The parameter names do not match their types, so go by type. sheetState is the dismiss lambda
 * shared by the close button and both dialogs. navigator is the SheetState hidden when the report
 * sheet closes. onMenuClick is the SheetState whose offset moves the input bar. onReplyClick is
 * the FocusManager cleared when a reply target is dropped.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ReplySheetContent(
    val scope: CoroutineScope,
    val callbacks: CommentViewModel,
    val navigator: SheetState,
    val state: CommentsUiState,
    val sheetState: () -> Unit,
    val listState: LazyListState,
    val sessionId: String,
    val onDismiss: (String) -> Unit,
    val threadId: String,
    val onMenuClick: SheetState,
    val focusRequester: FocusRequester,
    val textState: MutableState<Boolean>,
    val onReplyClick: FocusManager,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // SpaceBetween, together with the weight(1f) on the middle child, keeps the header at the
        // top and the input bar at the bottom.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Box(modifier = Modifier.fillMaxWidth().height(96.dp)) {
                val replyCount = state.totalCount
                // The generic title is shown while loading or when the count is unknown
                val useDefaultTitle = state.loading || replyCount == null
                // Both plural arguments fall back to 0 when the count is null. That text is not
                // shown in that case, because useDefaultTitle is then true. With totalCount 3, the
                // plural form for 3 is chosen.
                val countTitle = pluralStringResource(2131755009, replyCount ?: 0, replyCount ?: 0)
                Text(
                    text = if (useDefaultTitle) stringResource(2131886251) else countTitle,
                    modifier = Modifier.align(Alignment.Center),
                    style = AppTheme.typography.title,
                )
                // Calls the sheetState lambda. Both dialogs below use the same lambda as their
                // dismiss action.
                ImageButton(
                    Modifier.align(Alignment.CenterEnd).padding(24.dp),
                    2131230941,
                    stringResource(2131886235),
                    sheetState,
                )
            }

            if (state.loading) {
                // While loading, the indicator takes the weighted space instead of the list, so
                // the input bar does not jump upward.
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f).padding(top = 32.dp),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    LoadingIndicator()
                }
            } else {
                LazyColumn(
                    modifier = Modifier.padding(horizontal = 16.dp).weight(1f),
                    state = listState,
                ) {
                    // Receives the same navigator and textState that the report block after the
                    // layout reads, plus the shared focusRequester used by the text field.
                    commentReplyItems(
                        state,
                        sessionId,
                        callbacks,
                        onDismiss,
                        scope,
                        navigator,
                        threadId,
                        focusRequester,
                        textState,
                    )
                }
            }

            // The offset lambda reads requireOffset during placement, so sheet movement shifts the
            // bar without recomposition. requireOffset throws if the sheet has no offset yet. For
            // example, a sheet offset of 120.4 px gives IntOffset(0, -120).
            Column(
                modifier = Modifier
                    // Moves the input bar up by the sheet's offset so it stays at the bottom of the screen
                    .offset { IntOffset(0, -onMenuClick.requireOffset().roundToInt()) }
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            ) {
                // A reply row appears only while a reply target is set in state.
                val replyingToId = state.replyTarget
                if (replyingToId != null) {
                    // The target is looked up by id in the loaded content. replyingTo is null if
                    // the id is not among the loaded items, or if content is null.
                    val replyingTo = state.content?.firstOrNull { it.id == replyingToId }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(appColors().background)
                            .padding(top = 8.dp, bottom = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "Reply to ${replyingTo?.userDisplayName}",
                            modifier = Modifier.padding(end = 4.dp),
                            color = appColors().onBackground,
                            maxLines = 1,
                            style = appTypography().body,
                        )
                        // weight(1f) plus Ellipsis lets long reply text shrink between the label
                        // and the close icon, instead of pushing the icon off the row.
                        Text(
                            text = replyingTo?.content ?: "",
                            modifier = Modifier.weight(1f).padding(end = 4.dp),
                            color = appColors().onBackgroundVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = appTypography().body,
                        )
                        Icon(
                            painter = painterResource(2131230941),
                            contentDescription = stringResource(2131886235),
                            modifier = Modifier.size(24.dp).clickable {
                                // Clearing the target in the view model removes this row on the
                                // next state. Clearing focus drops focus from the text field.
                                callbacks.setReplyTarget(null)
                                onReplyClick.clearFocus()
                            },
                        )
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .background(appColors().background),
                ) {
                    AvatarOrInitial(
                        Modifier.padding(end = 8.dp).size(44.dp),
                        state.user?.avatarImageUrl,
                    )
                    // The draft is kept across recompositions only while this Row stays in
                    // composition. It is handed to the Done action as a MutableState, so that
                    // action can read or reset it.
                    val text = remember { mutableStateOf("") }
                    // The Done key calls ScreenLambda2 with the view model, threadId, state, focus
                    // manager, draft state and 5. The decoration box renders through
                    // ReplyInputDecoration, which also receives the state and draft.
                    BasicTextField(
                        value = text.value,
                        onValueChange = { text.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 4.dp)
                            .height(44.dp)
                            .background(appColors().surfaceVariant, RoundedCornerShape(8.dp))
                            .focusRequester(focusRequester),
                        textStyle = appTypography().body.copy(color = appColors().onBackground),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            ScreenLambda2(callbacks, threadId, state, onReplyClick, text, 5).invoke(null)
                        }),
                        maxLines = 1,
                        decorationBox = { innerTextField ->
                            ReplyInputDecoration(state, text, innerTextField)
                        },
                    )
                }
            }
        }

        // The report sheet is composed only while textState is true. The second callback launches
        // SyncJob with the chosen reason, in the same scope and with the same sheet and flag.
        if (textState.value) {
            ReportCommentSheet(
                {
                    // The flag is reset only in invokeOnCompletion, after hide finishes or is
                    // cancelled. This keeps the sheet composed while it animates out; resetting it
                    // first would remove the sheet at once.
                    callbacks.setSelectedCommentToReport(null)
                    scope.launch { navigator.hide() }.invokeOnCompletion {
                        textState.value = false
                    }
                },
                { reason: String -> scope.launch(block = SyncJob(state, callbacks, reason, scope, navigator, textState)) },
                navigator,
            )
        }

        // Dismissing this dialog runs the same lambda as the close button. The confirm button is
        // handed the view model.
        if (state.showBanDialog) {
            AlertDialog(
                onDismissRequest = sheetState,
                confirmButton = { ConfirmDialogButton(callbacks) },
                title = { ConfirmDialogTitle() },
                text = { ConfirmDialogText(state) },
                shape = RoundedCornerShape(28.dp),
                containerColor = appColors().surface,
            )
        }

        // Shown whenever an error text is present. It stays up until the view model sets
        // postCommentErrorDialogText back to null.
        if (state.postCommentErrorDialogText != null) {
            AlertDialog(
                onDismissRequest = sheetState,
                confirmButton = { MessageDialogButton(callbacks) },
                text = { MessageDialogText(state) },
                shape = RoundedCornerShape(28.dp),
                containerColor = appColors().surface,
            )
        }
    }
}

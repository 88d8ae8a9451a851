/*
 * Shows a clip's comments in a modal bottom sheet. Sheet gets the view model through Hilt and the
 * signed-in user's id from its state, then hands both to Content. Content keeps the sheet's local
 * UI state, starts two effects, one keyed on sheet visibility and one on reaching the list's end,
 * and builds the sheet body through ReplySheetContent.
 */
package app.comments

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import app.comments2.CommentViewModel
import app.comments2.ConditionalLoadCoroutine
import app.comments2.RefreshCoroutine
import app.comments2.ReplySheetContent
import kotlinx.coroutines.CoroutineScope

/** The comment sheet of a song. */
object CommentScreens {
    /** Opens the comment sheet of [clipId], as the signed-in user. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Sheet(clipId: String, onDismiss: () -> Unit, onUserClick: (String) -> Unit) {
        val viewModel = hiltViewModel<CommentViewModel>()
        // skipPartiallyExpanded makes the sheet move straight between hidden and fully expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // currentUserId is null while the state holds no user.
        Content(viewModel, clipId, viewModel.state.collectAsState().value.user?.id, onDismiss, sheetState, onUserClick)
    }

    /**
     * Shows the comments of [clipId] in a bottom sheet: they load (again) whenever the sheet
     * opens, and the next page when the list is scrolled to its end.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun Content(
        viewModel: CommentViewModel,
        clipId: String,
        currentUserId: String?,
        onDismiss: () -> Unit,
        sheetState: SheetState,
        onUserClick: (String) -> Unit,
    ) {
        val state = viewModel.state.collectAsState().value
        val scope = rememberCoroutineScope()
        // This is a second, independent sheet state, passed on to ReplySheetContent as the report
        // sheet's state.
        val reportSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val listState = rememberLazyListState()
        val focusRequester = remember { FocusRequester() }
        val showReport = remember { mutableStateOf(false) }
        // derivedStateOf inside remember recomputes on layout changes but notifies readers only
        // when the Boolean flips. The effect keyed on it therefore restarts once per crossing
        // instead of on every scroll frame.
        val atEnd = remember {
            derivedStateOf {
                val info = listState.layoutInfo
                // The result is true once the last visible index reaches the second-to-last item:
                // with 20 items, index 18 or 19 counts. An empty list is never at the end, and
                // with no visible item the index is taken as 0.
                info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 2
            }
        }
        // Any change of isVisible, on opening and on closing, cancels a refresh still running and
        // starts a new one.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(sheetState.isVisible, block = RefreshCoroutine(viewModel, sheetState, clipId, null) as suspend CoroutineScope.() -> Unit)
        // The effect restarts whenever atEnd flips in either direction. The State itself is passed
        // so the coroutine can read the current value rather than the one captured at launch.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(atEnd.value, block = ConditionalLoadCoroutine(viewModel, clipId, atEnd, null) as suspend CoroutineScope.() -> Unit)
        // orEmpty turns a missing user into an empty id. The focus manager is read from the
        // composition at this point.
        val content = ReplySheetContent(scope, viewModel, reportSheetState, state, onDismiss, listState, currentUserId.orEmpty(),
            onUserClick, clipId, sheetState, focusRequester, showReport, LocalFocusManager.current)
        // The sheet's ColumnScope is handed to the built content as its receiver.
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) { content(this) }
    }
}

/*
 * Builds the rows of the comments LazyColumn from a CommentsUiState. It adds an empty-state item
 * when the loaded list is empty, one CommentListItem per comment, and then a loading item at the
 * end while loading is set. All inputs are stored as untyped fields and cast back in invoke. The
 * public constructor is therefore the only way to create an instance, and it always sets kind 0,
 * the one kind invoke handles.
 */
package app.comments2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as k2_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester as q_2
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class LazyColumnContentLambda private constructor(
    private val kind: Int,
    private val model: Any?,
    private val target: Any?,
    private val owner: Any?,
    private val extra: Any?,
    private val scope: Any?,
    private val sheet: Any?,
    private val label: Any?,
    private val handle: Any?,
    private val flag: Any?,
) : (Any?) -> Unit {

    /**
     * The arguments map in order to model, target, owner, extra, scope, sheet, label, handle and
     * flag, which invoke casts back. Reordering either side breaks those casts.
     */
    constructor(
        uiState: CommentsUiState,
        clipId: String,
        viewModel: CommentViewModel,
        onUserClick: (String) -> Unit,
        coroutineScope: CoroutineScope,
        sheetState: k2_2,
        currentUserId: String,
        focusRequester: q_2,
        isSheetVisible: MutableState<Boolean>,
    ) : this(0, uiState, clipId, viewModel, onUserClick, coroutineScope, sheetState, currentUserId, focusRequester, isSheetVisible)


    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val listScope = value as LazyListScope
                val uiState = model as CommentsUiState
                val comments = uiState.content
                // A null list means nothing has loaded, so no empty-state item is shown; only an
                // empty non-null list shows it. With an empty list and loading true, both the
                // placeholder and the loading item appear.
                if (comments != null && comments.isEmpty()) {
                    listScope.item { LazyItemContentLambda.EMPTY_COMMENTS.Content() }
                }
                val commentsList = uiState.content ?: emptyList()
                val viewModel = owner as CommentViewModel
                val coroutineScope = scope as CoroutineScope
                val focusRequester = handle as q_2
                val isSheetVisible = flag as MutableState<Boolean>
                val clipId = target as String
                val onUserClick = extra as (String) -> Unit
                val sheetState = sheet as k2_2
                val currentUserId = label as String
                listScope.items(commentsList) { comment ->
                    CommentListItem(
                        comment, uiState, clipId, viewModel, onUserClick,
                        coroutineScope, sheetState, currentUserId, focusRequester, isSheetVisible
                    )
                }
                // The loading item is appended after the comments, so it shows below the existing
                // rows while more load.
                if (uiState.loading) {
                    listScope.item { LazyItemContentLambda.LOADING_MORE.Content() }
                }
            }
            else -> error("LazyColumnContentLambda kind $kind")
        }
    }
}

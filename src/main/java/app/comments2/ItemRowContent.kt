/*
 * Renders one comment row of a lazy list from its index. It looks up that comment's reply-loading
 * flag and loaded replies in the shared UI state, works out ownership, and hands everything to
 * commentRow along with callback objects. Each callback is built inside remember, keyed on the
 * inputs it captures, so it is rebuilt only when one of those keys changes. The report callback
 * shares the isLoading state with the sheet flow in LoadingReset and SyncJob.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.comments2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as k2_2
import app.account.OnboardingLambda
import app.actions.SongActionTask
import app.actions.SongUpdateTask
import app.callbacks.ClickAdapter
import app.comments.compose.FuturesKt.Companion.CommentCard as commentRow
import app.comments.CommentListItemState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester as q_2
import ui.compose2.ConstraintChainBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the list and per-screen dependencies; invoke is called once per visible index.
 */
class ItemRowContent(
    private val items: List<CommentListItemState>,
    private val session: CommentsUiState,
    private val context: String?,
    private val repository: CommentViewModel,
    private val onClick: Function1<*, *>,
    private val scope: CoroutineScope,
    private val onAction: k2_2,
    private val eq: String,
    private val percent: q_2,
    private val isLoading: MutableState<Boolean>
) : ComposableContent2 {

    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // index must be within items, or List.get throws IndexOutOfBoundsException.
        val item = items[index]
        // A comment with no entry in the map counts as not loading.
        val isRepliesLoading = session.commentRepliesLoadingMap[item.id] ?: false
        // Stays null until replies for this id have been put in the map.
        val replies = session.commentRepliesMap[item.id]
        // Compared with ==, so a missing session user gives a null id on that side.
        val isOwner = context == session.user?.id

        commentRow(
            Modifier,
            comment = item,
            replies = replies,
            onReactClicked = remember(repository) { OnboardingLambda(repository, 7) },
            onProfileClicked = remember(onClick) { ClickAdapter(onClick, 1) },
            onReplyClicked = remember(repository, item) { SongUpdateTask(3, repository, item, percent) },
            onReportComment = remember(repository, scope, onAction) {
                // Receives isLoading so the report flow can change the shared flag.
                CommentActionLambda(0, repository, scope, onAction, isLoading)
            },
            onDeleteComment = remember(scope, eq, repository) {
                // Keyed on scope, eq and repository; a different item does not rebuild it.
                ConstraintChainBuilder(2, scope, eq, repository)
            },
            onViewReplies = remember(repository, item) { SongActionTask(8, repository, item) },
            hasFirstItem = isRepliesLoading,
            likedMap = session.commentReactLoadingMap,
            currentUserId = context,
            isOwner = isOwner
        )
    }
}

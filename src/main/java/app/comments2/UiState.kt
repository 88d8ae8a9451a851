package app.comments2

import app.comments.CommentListItemState
import app.comments.CommentReplyState
import com.calvazo.android.common_networking.remote.session.User

/**
 * Screen state for the comment list; the three maps are keyed by comment id, and null content
 * means nothing has loaded yet.
 */
data class UiState(
    val loading: Boolean,
    val loadingMore: Boolean,
    val content: List<CommentListItemState>?,
    val commentingAllowed: Boolean?,
    val banReason: String?,
    val showBanDialog: Boolean,
    val totalCount: Int?,
    val user: User?,
    val commentRepliesMap: Map<String, List<CommentReplyState>>,
    val commentRepliesLoadingMap: Map<String, Boolean>,
    val commentReactLoadingMap: Map<String, Boolean>,
    val replyTarget: String?,
    val selectedCommentToReport: String?,
    val postCommentErrorDialogText: String?,
)

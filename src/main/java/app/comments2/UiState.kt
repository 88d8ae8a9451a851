/*
 * Holds the whole state of the comments screen as one immutable value, which the actions replace
 * through copy inside state updates. Per-comment data sits in maps keyed by id strings: loaded
 * replies and their loading flags, plus reaction loading flags. The companion copy lets Java code
 * replace some fields and keep the rest, choosing which by a bit mask.
 */
package app.comments2

import app.comments.CommentListItemState
import app.comments.CommentReplyState
import com.calvazo.android.common_networking.remote.session.User

data class CommentsUiState(
    val loading: Boolean,
    val loadingMore: Boolean,
    @JvmField val content: List<CommentListItemState>?,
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
) {
    companion object {
        /**
         * copy() for the Java callers: a set bit i of mask keeps field i (in the order declared
         * above) as it is in state.
         */
        @JvmStatic
        fun copy(
            state: CommentsUiState, loading: Boolean, loadingMore: Boolean, content: List<CommentListItemState>?,
            commentingAllowed: Boolean?, banReason: String?, showBanDialog: Boolean, totalCount: Int?, user: User?,
            commentRepliesMap: Map<String, List<CommentReplyState>>?, commentRepliesLoadingMap: Map<String, Boolean>?,
            commentReactLoadingMap: Map<String, Boolean>?, replyTarget: String?, selectedCommentToReport: String?,
            postCommentErrorDialogText: String?, mask: Int,
        ): CommentsUiState {
            // Bits 0 to 13 match the 14 fields, and higher bits are ignored. For example, mask 5
            // (bits 0 and 2) keeps loading and content from state and takes every other field from
            // the arguments.
            fun keep(i: Int) = mask and (1 shl i) != 0
            return CommentsUiState(
                if (keep(0)) state.loading else loading,
                if (keep(1)) state.loadingMore else loadingMore,
                if (keep(2)) state.content else content,
                if (keep(3)) state.commentingAllowed else commentingAllowed,
                if (keep(4)) state.banReason else banReason,
                if (keep(5)) state.showBanDialog else showBanDialog,
                if (keep(6)) state.totalCount else totalCount,
                if (keep(7)) state.user else user,
                if (keep(8)) state.commentRepliesMap else commentRepliesMap!!,
                if (keep(9)) state.commentRepliesLoadingMap else commentRepliesLoadingMap!!,
                if (keep(10)) state.commentReactLoadingMap else commentReactLoadingMap!!,
                if (keep(11)) state.replyTarget else replyTarget,
                if (keep(12)) state.selectedCommentToReport else selectedCommentToReport,
                if (keep(13)) state.postCommentErrorDialogText else postCommentErrorDialogText,
            )
        }
    }
}

/*
 * Holds the comment screen's state in one MutableStateFlow and loads, resets and reports comments
 * through CommentsService. Page requests carry pageToken and a fixed sort order. Their start,
 * emission and error events go to separate handler objects collected in viewModelScope, so all
 * collection stops when the ViewModel is cleared. The init block also follows the user session
 * flow for the ViewModel's whole life. Calling resetState before loading another clip clears
 * pageToken, so the next request carries no token.
 */
package app.comments2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.comments.CommentsService
import com.calvazo.android.common_networking.remote.entities.ReportCommentSpec
import com.calvazo.android.common_networking.remote.entities.CommentsSchema
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Response
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import coroutine.state.SessionConfigRepository

class CommentViewModel(
    val commentsService: CommentsService,
    userSessionManager: SessionConfigRepository
) : ViewModel() {

    private val sortOrder = "newest"
    var isLoading = false
    @JvmField
    var pageToken: String? = null

    /**
     * The initial value is built positionally, so its fourteen arguments must stay in
     * CommentsUiState's constructor order.
     */
    @JvmField
    val state = MutableStateFlow(
        CommentsUiState(
            true, false, null, true, null, false, null, null,
            emptyMap(), emptyMap(), emptyMap(), null, null, null
        )
    )

    init {
        // CommentErrorHandler gets 0 here and 1 in loadComments, which is the only difference
        // between the two uses.
        userSessionManager.userState
            .asStateFlow()
            .onEach(UserCoroutine(this, null) as suspend (Any?) -> Unit)
            .catch(CommentErrorHandler(this, 0))
            .launchIn(viewModelScope)
    }

    fun resetState() {
        pageToken = null
        isLoading = false
        // state.update retries the copy if another update lands first, so concurrent changes are
        // not lost. Fields not named in copy keep their current values.
        state.update { current ->
            current.copy(
                content = null,
                totalCount = null,
                commentRepliesMap = emptyMap(),
                commentRepliesLoadingMap = emptyMap(),
                commentReactLoadingMap = emptyMap(),
                selectedCommentToReport = null,
                replyTarget = null,
                postCommentErrorDialogText = null
            )
        }
    }

    fun setReplyTarget(message: String?) {
        state.update { current ->
            current.copy(
                replyTarget = message
            )
        }
    }

    fun setSelectedCommentToReport(message: String?) {
        state.update { current ->
            current.copy(
                selectedCommentToReport = message
            )
        }
    }

    fun loadComments(clipId: String?) {
        // No request starts while isLoading is true. A null clipId is sent as an empty string, and
        // pageToken is null after resetState.
        if (isLoading) return
        clipId.orEmpty().let { id ->
            commentsService.getCommentsByClipIdFlow(id, pageToken, sortOrder)
        }.onStart(ClearFilterCoroutine(this, null) as suspend FlowCollector<Response<CommentsSchema?>>.() -> Unit)
            .onEach(LoadCommentsAction(this))
            .catch(CommentErrorHandler(this, 1))
            .launchIn(viewModelScope)
    }

    suspend fun reportComment(reportedCommentId: String, reportReason: String) {
        // Failures are recorded to Crashlytics and swallowed, so the caller returns normally
        // whether or not the report succeeded.
        try {
            commentsService.reportComment(
                reportedCommentId,
                ReportCommentSpec(reportReason)
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}

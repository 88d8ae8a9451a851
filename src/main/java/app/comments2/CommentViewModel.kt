package app.comments2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.comments.CommentsService
import com.calvazo.android.common_networking.remote.entities.ReportCommentSpec
import kotlinx.coroutines.flow.MutableStateFlow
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
    var pageToken: String? = null

    val _state = MutableStateFlow(
        CommentsUiState(
            true, false, null, true, null, false, null, null,
            emptyMap(), emptyMap(), emptyMap(), null, null, null
        )
    )

    init {
        userSessionManager.userState
            .asStateFlow()
            .onEach(UserCoroutine(this))
            .catch(CommentErrorHandler(this, 0))
            .launchIn(viewModelScope)
    }

    fun resetState() {
        pageToken = null
        isLoading = false
        _state.update { current ->
            current.copy(
                content = null,
                totalCount = null,
                commentRepliesMap = emptyMap(),
                commentRepliesLoadingMap = emptyMap(),
                commentReactLoadingMap = emptyMap(),
                errorMessage = null,
                infoMessage = null,
                postCommentErrorDialogText = null
            )
        }
    }

    fun setInfoMessage(message: String) {
        _state.update { current ->
            current.copy(
                infoMessage = message
            )
        }
    }

    fun setErrorMessage(message: String) {
        _state.update { current ->
            current.copy(
                errorMessage = message
            )
        }
    }

    fun loadComments(clipId: String?) {
        if (isLoading) return
        clipId.orEmpty().let { id ->
            commentsService.getCommentsByClipIdFlow(id, pageToken, sortOrder)
        }.onStart(CommentsLoadStartAction(this))
            .onEach(CommentsPageHandler(this))
            .catch(CommentErrorHandler(this, 1))
            .launchIn(viewModelScope)
    }

    suspend fun reportComment(reportedCommentId: String, reportReason: String) {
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

package app.actions

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.entities.CommentPostSpec
import app.comments2.CommentErrorHandler
import comments.CommentResultHandler
import app.comments2.CommentViewModel
import app.comments2.CommentsUiState
import app.comments2.SyncJob
import kotlinx.coroutines.flow.mapLatest
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.CoroutineScope
import r0.B

/**
 * Several screen callbacks in one class; [branch] selects which one [invoke] runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ScreenLambda2 : Function1<Any?, Any?> {
    /**
     * Fixed at construction, taken as an argument. (Branches 2, 3, 4, 7 and 8 and their own
     * constructors are in ScreenLambda2LeftOutKinds.kt, out of the build.)
     */
    val branch: Int
    val primary: Any?
    val secondary: Any?
    val callback: Any?
    val stateHolder: Any?
    val context: Any?

    /**
     * General form for the branches without a dedicated constructor. The caller must pass objects
     * whose runtime types match what the chosen branch casts to, or invoke throws
     * ClassCastException.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        context: Any?,
        callback: Any?,
        stateHolder: MutableState<*>?,
        branch: Int
    ) {
        this.branch = branch
        this.primary = primary
        this.secondary = secondary
        this.context = context
        this.callback = callback
        this.stateHolder = stateHolder
    }

    constructor(
        primary: Any?,
        secondary: Any?,
        context: Any?,
        stateHolder: Any?,
        callback: Function<*>?,
        branch: Int
    ) {
        this.branch = branch
        this.primary = primary
        this.secondary = secondary
        this.context = context
        this.stateHolder = stateHolder
        this.callback = callback
    }

    /**
     * Each case casts the stored fields to the types it expects. A field built for another branch
     * fails at these casts, not at construction.
     */
    override fun invoke(arg: Any?): Any? = when (branch) {
        0 -> {
            val lazyList = arg as LazyListScope
            val state = primary as UiState?
            r0.f_2.A(lazyList, T0.b_2(true, 1912576478, ArtistHeader(state, 0)))
            val ctx = context as Context?
            val viewModel = secondary as ProfileViewModel?
            r0.f_2.A(lazyList, T0.b_2(true, -90769899, ArtistActionRow(0, state, viewModel, ctx)))
            r0.f_2.A(lazyList, ShapeProvider.songsHeader)
            // The placeholder is shown only while loading with no clips yet. A reload with clips
            // already present keeps the current list visible instead of a spinner.
            if (state != null && state.isLoading && state.clips.isEmpty()) {
                r0.f_2.A(lazyList, ShapeProvider.loadingItem)
            } else {
                // A null state renders an empty clip list rather than failing.
                val clips = state?.clips ?: emptyList()
                val size = clips.size
                val contentType = Consumer(1, ItemTypeLambda.clipType, clips)
                val itemState = stateHolder as MutableState<Any?>?
                val itemContent = ListItemContent(clips, viewModel, itemState, 0)
                lazyList.B(size, contentType, T0.b_2(true, -632812321, itemContent))
            }
            if (state != null) {
                val playlists = state.playlists
                // The playlists section and its header appear only for a non-empty list. Null and
                // empty are treated alike.
                if (playlists != null && playlists.isNotEmpty()) {
                    r0.f_2.A(lazyList, ShapeProvider.playlistsHeader)
                    val onPlaylistClick = callback as Function1<*, *>?
                    r0.f_2.A(lazyList, T0.b_2(true, 1793724263, PlaylistsRowContent(0, state, onPlaylistClick)))
                }
            }
            // The bottom spacer is added on every path, including loading and null state.
            r0.f_2.A(lazyList, ShapeProvider.bottomSpacer)
            Unit
        }
        1 -> {
            val offset = arg as Offset
            // The holder may still be empty when a tap arrives. A null element ignores the tap.
            val element = (primary as Ref.ObjectRef<*>).element as TextLayoutResult?
            if (element != null) {
                val position = element.getOffsetForPosition(offset)
                // The lookup uses a zero-length range at the tapped offset and keeps only the
                // first entry found. If nothing is annotated there, the tap does nothing.
                val entry = (secondary as AnnotatedString).getStringAnnotations(position, position).firstOrNull()
                if (entry != null) {
                    // Only these three tags trigger an action, each calling its own stored
                    // Function0. Any other tag is ignored.
                    when (entry.tag) {
                        "PRIVACY" -> (stateHolder as Function0<*>).invoke()
                        "TERMS" -> (context as Function0<*>).invoke()
                        "CONTACT_US" -> (callback as Function0<*>).invoke()
                    }
                }
            }
            Unit
        }
        5 -> {
            val value = stateHolder as MutableState<Any?>
            // Empty input does nothing at all. The reply target, focus and text field are left
            // untouched.
            if ((value.value as String).length != 0) {
                val comment = value.value as String
                val replyLabel = (context as CommentsUiState).replyTarget
                val viewModel = primary as CommentViewModel
                val state = viewModel.state
                // When commenting is not allowed only the flag is raised; otherwise the comment is posted.
                if (state.value.commentingAllowed == false) {
                    // The update is retried until compareAndSet succeeds, so concurrent writers to
                    // the state are not lost. The same pattern is used below.
                    while (true) {
                        val current = state.value
                        if (state.compareAndSet(current, (current as CommentsUiState).copy(showBanDialog = true))) break
                    }
                } else {
                    // isPosting is set before the post flow is built and launched. The UI
                    // therefore shows the posting state before any network result arrives.
                    while (true) {
                        val current = state.value
                        if (state.compareAndSet(current, (current as CommentsUiState).copy(loading = true))) break
                    }
                    // A null parent id is posted as an empty string. The raw, possibly null, value
                    // still goes to the result handler.
                    val parentId = secondary as String?
                    val parentIdOrEmpty = parentId ?: ""
                    val spec = CommentPostSpec(comment, replyLabel)
                    val postFlow = viewModel.commentsService.postCommentFlow(parentIdOrEmpty, spec)
                    val resultHandler = CommentResultHandler(viewModel, parentId, null)
                    val commentFlow = postFlow.mapLatest(resultHandler)
                    val errorHandler = CommentErrorHandler(viewModel, null, 3)
                    // The post is launched in viewModelScope, so clearing the view model cancels
                    // it. Errors go to the error handler attached just before launch.
                    Qb.e0_2.q(
                        Qb.v_2(commentFlow, errorHandler),
                        viewModel.viewModelScope
                    )
                }
                // The reply target, the value passed to c1.h_2.a and the input text are reset on
                // both paths. A disabled post also discards what was typed.
                viewModel.setReplyTarget(null)
                (callback as FocusManager).clearFocus()
                value.value = ""
            }
            Unit
        }
        6 -> {
            val reason = arg as String
            val viewModel = context as CommentViewModel
            val scope = primary as CoroutineScope
            val resultFlow = callback as SheetState
            val state = stateHolder as MutableState<Boolean>
            val uiState = secondary as CommentsUiState
            Nb.B_2.t(
                scope,
                null,
                null,
                SyncJob(uiState, viewModel, reason, scope, resultFlow, state, null),
                3
            )
            Unit
        }
        else -> error("ScreenLambda2 branch $branch")
    }
}

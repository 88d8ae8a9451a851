/*
 * Packs three unrelated Compose callbacks into one function object, chosen by constructor: sharing
 * the current song, emitting playlist rows into a lazy list, and submitting song feedback. Each
 * constructor fixes mode and parks its arguments in untyped fields, often under names that do not
 * match what they hold, and invoke casts them back according to mode. The argument to invoke must
 * match the mode: a platform string, a LazyListScope or a feedback reason; any other type throws
 * ClassCastException.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.clip

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.lifecycle.viewModelScope
import app.model.SongListData
import app.playlist.ui2.PlaylistClipRow
import app.playlist.ui2.PlaylistFooter
import app.playlist.ui2.PlaylistHeader
import app.playlist.ui2.PlaylistUiState
import app.playlist.ui2.PlaylistViewModel
import app.songlist.FeedbackSentHandler
import app.songlist.SongListFlowHandler
import songlist.SongListViewModel
import com.calvazo.android.common_networking.remote.entities.FeedbackSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

// Mode 0 shares the current song, mode 1 fills the playlist list, mode 2 sends song feedback.
class PlaylistActionHandler : (Any?) -> Unit {
    /**
     * Set once per constructor: 2 by the feedback one, 1 by the playlist one, 0 by the share one.
     */
    val mode: Int
    /**
     * What each slot holds depends on mode; only invoke's casts for that mode say what each field
     * contains.
     */
    val state: Any?
    val context: Any?
    val data: Any?
    val scope: Any?
    val viewModel: Any?
    val callback: Any?
    val extra: Any?

    constructor(
        song: SongListData,
        onDismiss: () -> Unit,
        onFeedbackSent: (String) -> Unit,
        snackbarHostState: SheetState,
        scope: CoroutineScope,
        message: String,
        viewModel: SongListViewModel
    ) {
        mode = 2
        // Here state holds the view model and viewModel holds the feedback callback, and invoke
        // reads them back the same way.
        state = viewModel
        data = song
        this.scope = scope
        extra = snackbarHostState
        this.viewModel = onFeedbackSent
        context = message
        callback = onDismiss
    }

    constructor(
        onNavigate: (String) -> Unit,
        selectedTab: MutableState<Boolean>,
        menuState: MutableState<Boolean>,
        sheetState: MutableState<Boolean>,
        playlistState: PlaylistUiState?,
        playlistViewModel: PlaylistViewModel,
        context: Context
    ) {
        // Here scope holds the playlist UI state, not a coroutine scope.
        mode = 1
        scope = playlistState
        viewModel = playlistViewModel
        state = selectedTab
        callback = onNavigate
        this.context = context
        data = menuState
        extra = sheetState
    }

    constructor(
        scope: CoroutineScope,
        uiState: State<UiState>,
        viewModel: SongDetailViewModel,
        context: Context,
        uriHandler: ClipboardManager,
        snackbarHostState: SheetState,
        shareState: MutableState<Boolean>
    ) {
        mode = 0
        this.scope = scope
        state = uiState
        this.viewModel = viewModel
        this.context = context
        callback = uriHandler
        extra = snackbarHostState
        data = shareState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // The platform string is passed unchanged to ShareSongCoroutine.
                val platform = arg as String
                val songId = (state as State<UiState>).value.currentSongId
                // An empty song list makes currentSongId null, so nothing is launched and sharing
                // is skipped.
                if (!songId.isNullOrEmpty()) {
                    val coroutineScope = scope as CoroutineScope
                    // The share work runs in the caller's scope, so cancelling that scope cancels
                    // it.
                    coroutineScope.launch(
                        block = ShareSongCoroutine(
                            viewModel as SongDetailViewModel,
                            songId,
                            platform,
                            context as Context,
                            coroutineScope,
                            callback as ClipboardManager,
                            extra as SheetState,
                            data as MutableState<Boolean>,
                            null
                        )
                    )
                }
            }
            1 -> {
                val listScope = arg as LazyListScope
                val selectedTab = state as MutableState<Boolean>
                val playlistState = scope as PlaylistUiState?
                val playlistViewModel = viewModel as PlaylistViewModel
                val onNavigate = callback as (String) -> Unit
                val localContext = context as Context
                val menuState = data as MutableState<Boolean>
                val sheetState = extra as MutableState<Boolean>
                listScope.item {
                    PlaylistHeader(playlistState, playlistViewModel, selectedTab, onNavigate, localContext, menuState)
                }
                // A null playlist state yields no rows, which leaves just the header and footer
                // items.
                val clips = playlistState?.clips ?: emptyList()
                // Clip ids serve as lazy list keys, so they must be unique within the list;
                // Compose rejects repeated keys.
                listScope.items(clips, key = { it.id }) { clip ->
                    PlaylistClipRow(clip, playlistViewModel, selectedTab, menuState, sheetState)
                }
                listScope.item { PlaylistFooter() }
            }
            else -> {
                val reason = arg as String
                val songListViewModel = state as SongListViewModel
                val song = data as SongListData
                // The feedback request runs in the list view model's scope, with errors routed to
                // SongListFlowHandler. The dismiss and snackbar handler starts at once in the
                // caller's scope and does not wait for the request.
                songListViewModel.genService.updateFeedbackState(song.id, FeedbackSpec(reason))
                    .catch(SongListFlowHandler(songListViewModel, null, 5))
                    .launchIn(songListViewModel.viewModelScope)
                (scope as CoroutineScope).launch(
                    block = FeedbackSentHandler(
                        callback as () -> Unit,
                        viewModel as (String) -> Unit,
                        extra as SheetState,
                        context as String,
                        null
                    )
                )
            }
        }
    }
}

package app.clip

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera.CameraUiState
import app.capture.CameraViewModel
import app.model.SongListData
import app.songlist.SongListFlowHandler
import songlist.SongListViewModel
import app.songlist.SongTitleResponseHandler
import app.songlist.SongTitleSnackbar
import app.songs.SongRow
import app.songs.SongsFooter
import app.songs.SongsUiState
import app.songs.SongsViewModel
import com.calvazo.android.common_networking.remote.entities.ClipMetadataSpec
import com.calvazo.android.common_networking.remote.entities.FeedbackSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// Mode 0 renames the current song, 1 sends its feedback, 2 renames a listed song,
// 3 binds the camera preview and 4 fills the song list.
class SongEditHandler : (Any?) -> Unit {
    /**
     * Picks which constructor's fields are set and how invoke casts them; modes 1 and 2 come only
     * from the generic constructor.
     */
    val mode: Int
    val state: Any?
    val owner: ViewModel
    val scope: Any?
    val extra: Any?

    constructor(
        state: State<SongsUiState>,
        viewModel: SongsViewModel,
        onClick: (String) -> Unit,
        onMenuClick: (String) -> Unit
    ) {
        // scope and extra hold the click callbacks here, not a coroutine scope or snackbar host.
        mode = 4
        this.state = state
        owner = viewModel
        scope = onClick
        extra = onMenuClick
    }

    constructor(
        viewModel: SongDetailViewModel,
        scope: CoroutineScope,
        showDialog: MutableState<Boolean>,
        snackbarHostState: SnackbarHostState
    ) {
        mode = 0
        owner = viewModel
        this.scope = scope
        state = showDialog
        extra = snackbarHostState
    }

    /**
     * For mode 1 value must be a String passed to onFeedbackSubmitted; for mode 2 a SongListData.
     * Any mode other than 0 to 3 runs the song-list branch.
     */
    constructor(
        viewModel: ViewModel,
        value: Any?,
        scope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        mode: Int
    ) {
        this.mode = mode
        owner = viewModel
        state = value
        this.scope = scope
        extra = snackbarHostState
    }

    constructor(
        viewModel: CameraViewModel,
        context: Context,
        lifecycleOwner: LifecycleOwner,
        state: State<CameraUiState>
    ) {
        // scope holds the Context and extra the LifecycleOwner in this mode.
        mode = 3
        owner = viewModel
        scope = context
        extra = lifecycleOwner
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val newValue = arg as String
                val viewModel = owner as SongDetailViewModel
                val songId = viewModel.uiState.value.currentSongId
                // Without a current song no request is sent, but the dialog still closes and the
                // snackbar still shows.
                if (songId != null) {
                    // Titles are cut to 80 characters.
                    viewModel.apiService.setMetadata(songId, ClipMetadataSpec(newValue.take(80)))
                        .onEach { viewModel.updateClipTitle(it) }
                        .catch(SongDetailFlowHandler(viewModel, null, 4))
                        .launchIn(viewModel.viewModelScope)
                }
                (state as MutableState<Boolean>).value = false
                (scope as CoroutineScope).launch(block = TitleChangeSnackbar(extra as SnackbarHostState, null))
            }
            1 -> {
                val selection = arg as String
                val viewModel = owner as SongDetailViewModel
                val songId = viewModel.uiState.value.currentSongId
                // The submitted callback and snackbar run even when no request is sent.
                if (songId != null) {
                    viewModel.apiService.updateFeedbackState(songId, FeedbackSpec(selection))
                        .catch(SongDetailFlowHandler(viewModel, null, 9))
                        .launchIn(viewModel.viewModelScope)
                }
                viewModel.onFeedbackSubmitted(state as String)
                (scope as CoroutineScope).launch(block = FeedbackSnackbar(extra as SnackbarHostState, null))
            }
            2 -> {
                val newValue = arg as String
                val viewModel = owner as SongListViewModel
                val song = state as SongListData
                // Same 80-character cut as the detail rename; e.g. a 100-character title keeps its
                // first 80.
                viewModel.genService.setMetadata(song.id, ClipMetadataSpec(newValue.take(80)))
                    .onEach(SongTitleResponseHandler(viewModel, song, null))
                    .catch(SongListFlowHandler(viewModel, null, 1))
                    .launchIn(viewModel.viewModelScope)
                (scope as CoroutineScope).launch(block = SongTitleSnackbar(extra as SnackbarHostState, null))
            }
            3 -> {
                val previewView = arg as PreviewView
                // Reads the facing at call time, so a later flip needs another invoke to rebind.
                val isFrontCamera = (state as State<CameraUiState>).value.isFrontCamera
                (owner as CameraViewModel).bindPreview(scope as Context, previewView, isFrontCamera, extra as LifecycleOwner)
            }
            else -> {
                val listScope = arg as LazyListScope
                val songs = (state as State<SongsUiState>).value.songs
                val viewModel = owner as SongsViewModel
                val onClick = scope as (String) -> Unit
                val onMenuClick = extra as (String) -> Unit
                // Keys are song ids, so duplicate ids throw in LazyColumn.
                listScope.items(songs, key = { it.id }) { song ->
                    SongRow(song, viewModel, onClick, onMenuClick)
                }
                listScope.item { SongsFooter() }
            }
        }
    }
}

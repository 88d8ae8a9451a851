/*
 * Holds three branches of a string, preview or list-scope handler, selected by mode: renaming a
 * song of a song list, binding a camera preview and filling a songs list. Each constructor stores
 * its arguments in the same generic fields, and invoke casts them back according to mode. No
 * constructor here sets mode 2, so the rename branch is reached only through an object built
 * elsewhere with that mode.
 */
package app.clip

// Modes 2, 3 and the song-list mode of SongEditHandler (with the constructors of the last two) as
// they stood in the first commit: renaming a song of the song list, binding a camera preview, and
// a songs list. No code builds them, and they name classes that exist nowhere
// (app.songlist.SongTitleResponseHandler, SongListFlowHandler, SongTitleSnackbar,
// app.camera.CameraUiState, app.songs.SongsViewModel, SongsUiState, SongRow, SongsFooter), so this
// file stays out of the build.

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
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
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.entities.ClipMetadataSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * invoke's argument type depends on mode: a String for 2, a PreviewView for 3 and a LazyListScope
 * otherwise.
 */
private class SongEditHandlerLeftOutKinds {
    val mode: Int
    val state: Any?
    val owner: androidx.lifecycle.ViewModel
    /**
     * scope holds the click callback in list mode and the Context in camera mode; extra holds the
     * menu callback or the LifecycleOwner.
     */
    val scope: Any?
    val extra: Any?

    constructor(
        state: State<SongsUiState>,
        viewModel: SongsViewModel,
        onClick: (String) -> Unit,
        onMenuClick: (String) -> Unit
    ) {
        // Mode 4 falls through to invoke's else branch, the songs list.
        mode = 4
        this.state = state
        owner = viewModel
        scope = onClick
        extra = onMenuClick
    }


    /**
     * Camera mode keeps the state holder itself rather than its value, so the camera in use is
     * read when invoke runs.
     */
    constructor(
        viewModel: CameraViewModel,
        context: Context,
        lifecycleOwner: LifecycleOwner,
        state: State<CameraUiState>
    ) {
        mode = 3
        owner = viewModel
        scope = context
        extra = lifecycleOwner
        this.state = state
    }
    fun invoke(arg: Any?) {
        when (mode) {
            // The title is cut to its first 80 characters before it is sent, so a 100-character
            // title arrives with 80. The request flow runs in the view model's scope, and its
            // errors go to SongListFlowHandler.
            2 -> {
                val newValue = arg as String
                val viewModel = owner as SongListViewModel
                val song = state as SongListData
                viewModel.genService.setMetadata(song.id, ClipMetadataSpec(newValue.take(80)))
                    .onEach(SongTitleResponseHandler(viewModel, song, null))
                    .catch(SongListFlowHandler(viewModel, null, 1))
                    .launchIn(viewModel.viewModelScope)
                (scope as CoroutineScope).launch(block = SongTitleSnackbar(extra as SnackbarHostState, null))
            }
            // The front or back camera comes from the state's value at the moment the preview is
            // bound.
            3 -> {
                val previewView = arg as PreviewView
                val isFrontCamera = (state as State<CameraUiState>).value.isFrontCamera
                (owner as CameraViewModel).bindPreview(scope as Context, previewView, isFrontCamera, extra as LifecycleOwner)
            }
            else -> {
                // Songs are keyed by id so rows keep their state when the list reorders, and the
                // footer is always added after the last row.
                val listScope = arg as LazyListScope
                val songs = (state as State<SongsUiState>).value.songs
                val viewModel = owner as SongsViewModel
                val onClick = scope as (String) -> Unit
                val onMenuClick = extra as (String) -> Unit
                listScope.items(songs, key = { it.id }) { song ->
                    SongRow(song, viewModel, onClick, onMenuClick)
                }
                listScope.item { SongsFooter() }
            }
        }
    }
}

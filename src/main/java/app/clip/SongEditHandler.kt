/*
 * Routes song edit dialog results to the API by mode: mode 0 renames the current song and mode 1
 * submits feedback on it, and each finishes with a snackbar. The first constructor always sets
 * mode 0. The second takes any mode, but invoke acts only on 0 and 1 and does nothing for any
 * other value.
 */
package app.clip

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
    val mode: Int
    val state: Any?
    val owner: ViewModel
    val scope: Any?
    val extra: Any?

    constructor(
        viewModel: SongDetailViewModel,
        scope: CoroutineScope,
        showDialog: MutableState<Boolean>,
        snackbarHostState: SnackbarHostState
    ) {
        mode = 0
        // The owner must be a SongDetailViewModel for both handled modes, since invoke casts it.
        owner = viewModel
        this.scope = scope
        state = showDialog
        extra = snackbarHostState
    }

    constructor(
        viewModel: ViewModel,
        value: Any?,
        scope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        mode: Int
    ) {
        this.mode = mode
        owner = viewModel
        // For mode 1 this value must be a String, which is passed to onFeedbackSubmitted; the
        // first constructor's MutableState would fail that cast.
        state = value
        this.scope = scope
        extra = snackbarHostState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val newValue = arg as String
                val viewModel = owner as SongDetailViewModel
                val songId = viewModel.uiState.value.currentSongId
                // With no current song the rename request is skipped, but the dialog still closes
                // and the snackbar still shows.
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
                if (songId != null) {
                    viewModel.apiService.updateFeedbackState(songId, FeedbackSpec(selection))
                        .catch(SongDetailFlowHandler(viewModel, null, 9))
                        .launchIn(viewModel.viewModelScope)
                }
                // Runs even when no song is selected, so the feedback UI updates whether or not a
                // request was sent.
                viewModel.onFeedbackSubmitted(state as String)
                (scope as CoroutineScope).launch(block = FeedbackSnackbar(extra as SnackbarHostState, null))
            }
        }
    }
}

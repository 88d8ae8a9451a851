package playlist

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import app.playlist.PlaylistUiState
import app.playlist.PlaylistViewModel
import app.playlist.loadPlaylists
import app.playlist.refreshPlaylists
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The add-to-playlist sheet's effects (ParcelAndComposeUtils.DismissibleDialogContent). Trailing continuations are unused.

typealias PlaylistState = PlaylistUiState

/** Loads the next page of playlists while the list is scrolled to its end. */
@Suppress("UNCHECKED_CAST")
fun ScrollEffect(viewModel: PlaylistViewModel, scrolledState: State<Any?>, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { viewModel.loadPlaylists(scrolledState as State<Boolean>) }

/** Reloads the playlists, marking those that hold the song [playlistId], whenever the sheet is shown. */
@OptIn(ExperimentalMaterial3Api::class)
fun VisibilityEffect(sheetState: SheetState, viewModel: PlaylistViewModel, playlistId: String?, completion: Continuation<*>?):
    suspend CoroutineScope.() -> Unit = { viewModel.refreshPlaylists(sheetState, playlistId.orEmpty()) }

/*
 * Composes the song list area inside the scaffold's inner padding, choosing one of three bodies
 * from uiState: a loading spinner, an empty-state panel for the current tab, or the song list
 * itself. After that it may compose the per-song options UI, driven by listState and by the song
 * id the view model is operating on. The callbacks for that UI are built with remember, mostly
 * SongUpdateHandler instances that edit the view model's state, so they survive recomposition
 * until their keys change.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.LazyColumnContentLambda
import app.actions.CallbackAdapter
import app.actions.LaunchAction
import app.actions.SongReportLauncher
import app.common.StatelessCallback
import app.likedsongs.LikedSongsEmptyState
import app.mysongs.MySongsEmptyState
import app.playback.MediaPlaybackController
import app.songlist.SongListView
import app.state.ApiClient
import app.ui.common.TreeUtils
import app.ui.compose.ConnectivityChecker
import app.ui.compose.SongRepository
import com.google.android.gms.internal.measurement.u1_2
import kotlinx.coroutines.CoroutineScope

class SongListScreen(private val uiState: UiState?, private val selectedTab: String, private val apiClient: ApiClient, private val onRetry: () -> Unit, private val onDismiss: () -> Unit, private val viewModel: MySongsViewModel, private val currentUserName: MutableState<String>, private val showLoading: MutableState<Boolean>, private val listState: MutableState<Boolean>, private val onItemClick: (Any?) -> Unit, private val onRefresh: (Any?) -> Unit, private val scope: CoroutineScope, private val refreshFlag: SongRepository, private val repository: ConnectivityChecker) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .background(TreeUtils.colors().background)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Loading takes priority over every other branch; a null uiState is not loading and
            // falls through.
            if (uiState?.isLoading == true) {
                TreeUtils.LoadingIndicator(Modifier.align(Alignment.Center).size(56.dp))
            } else if (uiState?.mySongsList.isNullOrEmpty() && currentUserName.value == selectedTab) {
                if (uiState?.viewingContent == LibraryTab.MySongs) {
                    MySongsEmptyState.Content(
                        modifier = Modifier.fillMaxSize(),
                        hasStartedPlaying = viewModel?.let { vm -> (vm.mediaManager as MediaPlaybackController).hasStartedPlaying() },
                    )
                } else if (uiState?.viewingContent == LibraryTab.LikedSongs) {
                    LikedSongsEmptyState.Content(
                        modifier = Modifier.fillMaxSize(),
                        hasStartedPlaying = (viewModel.mediaManager as MediaPlaybackController).hasStartedPlaying(),
                        titleColor = TreeUtils.colors().titleColor,
                        subtitleColor = TreeUtils.colors().subtitleColor,
                    )
                }
            } else {
                SongListView.Content(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(TreeUtils.colors().background),
                    state = apiClient,
                    content = remember(onRetry, onDismiss, uiState, selectedTab, viewModel) {
                        LazyColumnContentLambda(uiState, onRetry, onDismiss, showLoading, selectedTab, currentUserName, viewModel, listState)
                    },
                )
            }
        }
        // Options sheet for the song the view model currently operates on
        if (listState.value) {
            // The id comes from the view model's live state while the list comes from the uiState
            // snapshot; if no entry has that id, nothing is shown even though listState is true.
            val song = uiState?.mySongsList
                ?.find { it.id == viewModel.uiState.value.songIdToOperate }
            song?.let {
                // These remember calls sit inside the conditional, so their objects are dropped
                // when the song or listState goes away and rebuilt when it comes back.
                val playAction = remember(onItemClick) { CallbackAdapter(14, onItemClick) }
                // Kinds 0, 1 and 2 of SongUpdateHandler replace the edited song, remove it, and
                // set the snackbar message.
                val renameHandler = remember(viewModel) { SongUpdateHandler(viewModel, 0) }
                val deleteHandler = remember(viewModel) { SongUpdateHandler(viewModel, 1) }
                val selectionCallback = remember { StatelessCallback(12) }
                val launchAction = remember(scope) { LaunchAction(scope, repository, 2) }
                val messageHandler = remember(viewModel) { SongUpdateHandler(viewModel, 2) }
                val dismissAction = remember(scope, refreshFlag) { SongReportLauncher(scope, refreshFlag, 9) }
                // Composed after the Box rather than inside it, so the Box's padding and
                // background do not apply here.
                u1_2.c(
                    song = it,
                    isInPlaylist = false,
                    onPlayClick = playAction,
                    onSongClick = onRefresh,
                    onSongRenamed = renameHandler,
                    onDeleteClicked = deleteHandler,
                    onIsSelectedChanged = selectionCallback,
                    onSuccessfulGeneration = launchAction,
                    onShowMessage = messageHandler,
                    onDismissRequest = dismissAction,
                )
            }
        }
    }
}

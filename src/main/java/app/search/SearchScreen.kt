package app.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.actions.SongActionTask
import app.model.SongListData
import app.playlist.ui.ClearSearchQuery
import app.playlist.ui.SearchContent
import app.playlist.ui.SearchViewModel
import app.playlist.ui.SongEditAction
import app.playlist.ui.UndoSongDelete
import app.playlist.ui.WaitWhileLoading
import app.theme2.AppTheme
import com.calvazo.android.R
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The search screen (its body is not in the first commit; ScreenContentLambda restarts it): the search field over
 * SearchContent (the category tabs and the results). A song plays the results from it and opens the player
 * ([onNavigate]); a user opens their
 * profile ([onUserClicked], by handle), a playlist opens it ([onPlaylistClicked], by id). Its steps are the first
 * commit's: the message snackbar (ClearSearchQuery), the undo of a deletion (UndoSongDelete), the song sheet
 * (WaitWhileLoading), a deletion (SongEditAction).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(viewModel: SearchViewModel, onPlaylistClicked: (Any?) -> Any?, onUserClicked: (Any?) -> Any?, onNavigate: (Any?) -> Any?,
                 onBack: () -> Any?) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val term by viewModel.termFlow.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val sheetFlag = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val reachedEnd by remember { derivedStateOf { !listState.canScrollForward && listState.layoutInfo.totalItemsCount > 0 } }
    val deletedMessage = stringResource(R.string.song_deleted)
    val undoLabel = stringResource(R.string.song_deleted_undo)
    LaunchedEffect(reachedEnd) { if (reachedEnd && !uiState.loading) viewModel.loadMore() }
    LaunchedEffect(uiState.snackBarMessage) { ClearSearchQuery(uiState, snackbar, viewModel)(this) }
    LaunchedEffect(uiState.deletedSong) { UndoSongDelete(uiState, snackbar, deletedMessage, undoLabel, viewModel)(this) }
    LaunchedEffect(sheetFlag.value) { if (!sheetFlag.value) WaitWhileLoading(sheetState, sheetFlag)(this) }
    Scaffold(
        containerColor = AppTheme.colors.background,
        snackbarHost = { SnackbarHost(snackbar) },
        topBar = {
            Row(Modifier.fillMaxWidth().padding(top = 28.dp, end = 16.dp, bottom = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                TextField(value = term.orEmpty(), onValueChange = { viewModel.termFlow.value = it }, modifier = Modifier.weight(1f),
                    singleLine = true, placeholder = { Text(stringResource(R.string.search_hint)) })
            }
        },
    ) { padding ->
        SearchContent(
            listState, uiState, viewModel,
            onSongClick = { target: Any? ->
                when (target) {
                    is String -> onUserClicked(target)
                    is SongListData -> { SongActionTask(2, viewModel, target)(); onNavigate(NavDestination.LoggedInNav.OmniScreenDestination) }
                }
            },
            onNavigate = { id -> onPlaylistClicked(id) },
            isLoading = sheetFlag,
            onSongRemove = { song ->
                viewModel.songs.trashGen(TrashSpec(listOf(song.id), true))
                    .onEach { if (it.isSuccessful) SongEditAction(viewModel, 2)(song) }
                    .catch { }
                    .launchIn(viewModel.viewModelScope)
            },
            navigator = scope,
            playbackRepository = sheetState,
            songRepository = snackbar,
            innerPadding = padding,
        )
    }
}

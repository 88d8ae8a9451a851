package home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.clip.ui.toPlayableTrack
import app.feed.MySongsViewModel
import app.feed.SongListScreen
import app.feed.UiState
import app.model.SongListData
import app.playlist.ui2.ScreenComposables
import kotlinx.coroutines.CoroutineScope

/** The library's view model under the name the library screen (AppUtils.HomeScreen) uses. */
typealias HomeViewModel = MySongsViewModel

/**
 * The library's top bar, as the library screen calls it: ScreenComposables' library bar (kind 2), with search
 * ([onSearchClicked]) and the user's avatar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeTopBar(scrollBehavior: TopAppBarScrollBehavior, uiState: UiState?, onSearchClicked: () -> Unit) {
    // The holder is remembered so the bar keeps one state object across recompositions; the next
    // line refreshes it from uiState each pass, and it holds null while uiState is null.
    val avatar = remember { mutableStateOf<Any?>(null) }
    avatar.value = uiState?.userAvatarUrl
    ScreenComposables(2, scrollBehavior, onSearchClicked, avatar)(currentComposer, 0)
}

/**
 * The library's body, as the library screen calls it: [SongListScreen] over the list, handed the screen's state as
 * the holders it reads. A song's play goes through its list; its artist opens their profile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeContent(
    padding: PaddingValues,
    uiState: UiState?,
    defaultSortOption: String,
    listState: LazyListState,
    onLikedPlaylistClicked: () -> Unit,
    onPlaylistsClicked: () -> Unit,
    viewModel: MySongsViewModel?,
    sortOption: String,
    onSortClicked: () -> Unit,
    onShowFirstSheet: (Boolean) -> Unit,
    onUserClicked: (String) -> Unit,
    onReusePromptClicked: (String) -> Unit,
    scope: CoroutineScope,
    firstSheetState: SheetState,
    snackbarHostState: SnackbarHostState,
) {
    // Without a view model nothing is drawn.
    val vm = viewModel ?: return
    // Resolved on every composition, so the labels follow the current locale and configuration.
    vm.sortLabels = listOf(stringResource(2131886126), stringResource(2131886836), stringResource(2131886846), stringResource(2131886517))
    // Remembered so SongListScreen keeps one holder; the next line copies in the caller's latest
    // sortOption on each pass.
    val sortState = remember { mutableStateOf(sortOption) }
    sortState.value = sortOption
    val sortSheet = remember { mutableStateOf(false) }
    // A true flag is a one-shot request: the effect runs onSortClicked and resets the flag, so the
    // next true starts the effect again.
    LaunchedEffect(sortSheet.value) { if (sortSheet.value) { onSortClicked(); sortSheet.value = false } }
    val optionsSheet = remember { mutableStateOf(false) }
    // Every change is forwarded, false included, and the effect also runs once on entry with
    // false.
    LaunchedEffect(optionsSheet.value) { onShowFirstSheet(optionsSheet.value) }
    // The callbacks are not keys: the screen keeps the ones it was built with until one of these
    // keys changes.
    val screen = remember(uiState, defaultSortOption, listState, vm, scope, firstSheetState, snackbarHostState) {
        SongListScreen(uiState, defaultSortOption, listState, onLikedPlaylistClicked, onPlaylistsClicked, vm, sortState, sortSheet, optionsSheet,
            { song -> playFrom(vm, song as SongListData) }, { song -> onUserClicked((song as SongListData).handle) }, scope, snackbarHostState, firstSheetState)
    }
    screen(padding)
}

/** Plays the library's songs from [song]. */
private fun playFrom(viewModel: MySongsViewModel, song: SongListData) {
    // The queue is the whole library list in its current order. first throws
    // NoSuchElementException if the tapped song's id is not in it.
    val queue = viewModel.uiState.value.mySongsList.map { it.toPlayableTrack() }
    viewModel.mediaManager.playSongList(queue, queue.first { it.clipId == song.id })
}

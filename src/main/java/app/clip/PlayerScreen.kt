/*
 * Shows the song queue as full-height pages in a vertical pager, with a snackbar host over them
 * and the sheets that the pages' buttons raise. The view model's uiState is copied into pages,
 * which drives the pager, the scroll-to-current effect and the message snackbar. Each sheet is
 * opened by a MutableState<Boolean> flag set from the pages or from the song sheet's rows. Every
 * sheet acts on the song at currentSongIndex, read at composition time.
 */
package app.clip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.comments.CommentScreens
import app.util.ParcelAndComposeUtils
import app.share.ShareSheet
import com.calvazo.android.R
import com.google.android.gms.internal.measurement.TextInputSheet
import kotlinx.coroutines.launch
import shims.cast

/**
 * The full-screen player, the logged-in graph's OmniScreenDestination, which the first commit
 * declares but holds no composable for. It hosts the first commit's pieces: the song detail's queue
 * in a vertical pager, one VerticalPageContent page (a media card with its controls) per song, the
 * page in view playing (CollectEventsJob); and the sheets the page's buttons flag: the song's
 * sheet (FeedLazyContent), sharing, comments, adding to a playlist, renaming and feedback
 * (SongEditHandler).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerScreen(navController: NavHostController, onUserClicked: (String) -> Unit, viewModel: SongDetailViewModel = hiltViewModel()) {
    // The state starts from the view model's current value, so the first frame already has the
    // queue; the effect then keeps it updated for as long as the view model stays the same.
    val pages = remember { mutableStateOf(viewModel.uiState.value) }
    LaunchedEffect(viewModel) { viewModel.uiState.collect { pages.value = it } }
    val state = pages.value
    // With an empty queue nothing is drawn: no pager, snackbar or sheet.
    if (state.songList.isEmpty()) return
    // The page count is read through pages.value inside the lambda, so the pager follows a queue
    // that grows or shrinks after the first composition.
    val pagerState = rememberPagerState(initialPage = state.currentSongIndex) { pages.value.songList.size }
    // Holds a song index that starts at the current song; it is shared with CollectEventsJob and
    // the pages.
    val listState = remember { mutableIntStateOf(state.currentSongIndex) }
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val songSheet = remember { mutableStateOf(false) }
    val shareSheet = remember { mutableStateOf(false) }
    val commentsSheet = remember { mutableStateOf(false) }
    val playlistSheet = remember { mutableStateOf(false) }
    val renaming = remember { mutableStateOf(false) }
    val feedback = remember { mutableStateOf(false) }
    val sharing = remember { mutableStateOf(false) }
    // The page in view plays; a song that starts otherwise (next, the end of one) brings its page into view
    LaunchedEffect(pagerState) { CollectEventsJob(pagerState, viewModel, listState).run() }
    // Scrolls only when the pager is not already on that page. For example, if the view model
    // moves from song 2 to 3 while page 2 is shown, the pager jumps to page 3.
    LaunchedEffect(state.currentSongIndex) {
        if (pagerState.currentPage != state.currentSongIndex) pagerState.scrollToPage(state.currentSongIndex)
    }
    // The rename field takes the song sheet's place
    LaunchedEffect(renaming.value) { if (renaming.value) songSheet.value = false }
    // showSnackbar suspends until the message is dismissed, and only then is the message cleared.
    // The emptiness check keeps the cleared value from showing a blank snackbar.
    LaunchedEffect(state.snackBarMessage) {
        if (state.snackBarMessage.isNotEmpty()) {
            snackbar.showSnackbar(state.snackBarMessage)
            viewModel.updateMessage("")
        }
    }
    Box(Modifier.fillMaxSize()) {
        VerticalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            pageContent = VerticalPageContent(pagerState, viewModel, { handle: Any? -> onUserClicked(handle as String) }, navController,
                listState, pages, songSheet, shareSheet, commentsSheet).cast(),
        )
        // Sits at the bottom of the Box, over the pages.
        SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter))
    }
    // If the index is past the end of the queue, no sheet is drawn.
    val song = state.songList.getOrNull(state.currentSongIndex) ?: return
    if (songSheet.value) {
        val sheetState = rememberModalBottomSheetState()
        // A row that leads elsewhere hides the sheet itself; once hidden, it leaves
        LaunchedEffect(sheetState) {
            // dropWhile waits until the sheet has first become visible, then first waits for it to
            // hide. Without it, the sheet's initial hidden state would clear the flag at once.
            snapshotFlow { sheetState.isVisible }.dropWhile { !it }.first { !it }
            songSheet.value = false
        }
        ModalBottomSheet(onDismissRequest = { scope.launch(block = ResetFlagLambda(sheetState, songSheet)) }, sheetState = sheetState) {
            // The sheet's rows come from FeedLazyContent; its feedback row raises the feedback
            // field through the lambda given here.
            LazyColumn(content = FeedLazyContent(viewModel, song, scope, sheetState, pages, playlistSheet, renaming,
                { _: Any? -> feedback.value = true }, commentsSheet, shareSheet).cast())
        }
    }
    if (shareSheet.value) {
        val sheetState = rememberModalBottomSheetState()
        val context = LocalContext.current
        val clipboard = LocalClipboardManager.current
        ShareSheet(sheetState, onSelect = { code ->
            if (!sharing.value) {
                sharing.value = true
                scope.launch {
                    ShareLinkContinuation(viewModel, song.clipId, code, context, scope, clipboard, sheetState, sharing)
                    shareSheet.value = false
                }
            }
        }, onCancel = { scope.launch(block = ResetFlagLambda(sheetState, shareSheet)) })
    }
    if (commentsSheet.value) CommentScreens.Sheet(song.clipId, { commentsSheet.value = false }, onUserClicked)
    if (playlistSheet.value) {
        // The playlist dialog's sheet skips the partially expanded state and closes through its
        // own flag.
        ParcelAndComposeUtils.DismissibleDialogContent(null, song.clipId, { playlistSheet.value = false },
            rememberModalBottomSheetState(skipPartiallyExpanded = true), currentComposer, 0)
    }
    if (renaming.value) {
        // The rename field starts from the song's current title, or from an empty string when
        // there is none.
        TextInputSheet(rememberModalBottomSheetState(), stringResource(R.string.song_rename_title), stringResource(R.string.song_save),
            song.nowPlayingTitle ?: "", { SongEditHandler(viewModel, scope, renaming, snackbar).invoke(it) }, { renaming.value = false })
    }
    if (feedback.value) {
        // Submitting hands the text to SongEditHandler mode 1 and then clears the flag; cancelling
        // only clears it.
        TextInputSheet(rememberModalBottomSheetState(), stringResource(R.string.song_feedback_title), stringResource(R.string.song_send), "",
            { SongEditHandler(viewModel, it, scope, snackbar, 1).invoke(it); feedback.value = false }, { feedback.value = false })
    }
}

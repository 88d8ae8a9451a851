/*
 * Draws the playlist screen: a restartable entry point picks the view model and hands it to a
 * private composable that collects its UI state. That composable owns the screen-local flags
 * (options sheet, song sheet, renaming, deleting) and the header colour states, and the list
 * items, sheets and dialogs all read and write those same flags. Until the playlist arrives only a
 * spinner is shown; then the cover image and PlaylistActionHandler's items fill a lazy column. The
 * overlays are drawn after the Scaffold, so they compose on top of it whenever their flag is set.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.playlist.layout

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.clip.PlaylistActionHandler
import app.playlist.ui2.ClearMessageEffect
import app.playlist.ui2.ContentWrapper
import app.playlist.ui2.PlaylistScreenLambda
import app.playlist.ui2.PlaylistViewModel
import app.playlist.ui2.Slots
import app.playlist.ui2.SongListActions
import app.playlist.ui2.ScreenComposables
import app.playlist.ui2.updatePlaylistTitle
import app.theme2.AppTheme
import app.ui.login.LaunchSetVisibleAction
import app.ui.rows.ActionRow
import coil3.compose.AsyncImage
import com.calvazo.android.R
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.google.android.gms.internal.measurement.TextInputSheet
import kotlinx.coroutines.launch
import shims.cast

/** The playlist screen (HomeNav.PlaylistScreenDestination), named by its restart lambda (ContentWrapper) and ExtraScreen. */
object ContentLayout {
    /**
     * Compiled form (default bit 0: the screen's own view model). The list is PlaylistActionHandler's (mode 1): the
     * header (PlaylistScreenLambda kind 0: title, owner, visibility, share and play), the songs (a tap plays from there
     * and counts a play; a song's options can take it out of the playlist) and the footer. The owner's options sheet is
     * PlaylistScreenLambda kind 1 (rename, make public or private, delete; [onDeleted] once deleted). The owner's name
     * calls [onUserClick].
     */
    @JvmStatic
    fun render(viewModel: PlaylistViewModel?, onBack: () -> Unit, onDeleted: () -> Unit, onNavigate: (NavDestination) -> Unit,
               onUserClick: (String) -> Unit, composer: Composer, changed: Int, default: Int) {
        // Start and end of the restart group must pair; the scope returned by endRestartGroup is
        // null when nothing read state inside it, and then no restart lambda is registered.
        composer.startRestartGroup(-1876283015)
        // Bit 0 of default set means the caller passed no view model, so a Hilt-provided one is
        // used; otherwise viewModel must be non-null or the !! throws.
        val body: @Composable () -> Unit = {
            Screen(if (default and 1 != 0) hiltViewModel() else viewModel!!, onBack, onDeleted, onUserClick)
        }
        body.cast<(Composer, Int) -> Unit>()(composer, 1)
        // On recomposition the runtime calls ContentWrapper, which carries every argument,
        // including changed and default, so render can run again as it was first called.
        composer.endRestartGroup()?.updateScope(ContentWrapper(viewModel, onBack, onDeleted, onNavigate, onUserClick, changed, default).cast())
    }

    @Composable
    private fun Screen(vm: PlaylistViewModel, onBack: () -> Unit, onDeleted: () -> Unit, onUserClick: (String) -> Unit) {
        // Reading .value of collectAsState recomposes the screen on each new UI state the view
        // model emits.
        val state = vm.uiState.collectAsState().value
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val snackbar = remember { SnackbarHostState() }
        // The header's colour and its accent (PlaylistScreenLambda kind 0 and the song rows read them).
        val headerColor = remember { mutableStateOf<Any?>(Color.Black) }
        val accentColor = remember { mutableStateOf<Any?>(Color.White) }
        val showOptions = remember { mutableStateOf(false) }
        val showSongOptions = remember { mutableStateOf(false) }
        val renaming = remember { mutableStateOf(false) }
        val deleting = remember { mutableStateOf(false) }
        val optionsSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val songSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Keyed on the message, so ClearMessageEffect runs again only when snackBarMessage changes
        // to an unequal value.
        LaunchedEffect(state.snackBarMessage) { ClearMessageEffect(state, snackbar, vm) }
        Scaffold(
            containerColor = headerColor.value as Color,
            snackbarHost = { SnackbarHost(snackbar) },
            topBar = {
                TopAppBar(
                    title = {},
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
                    navigationIcon = {
                        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = accentColor.value as Color) }
                    },
                    actions = {
                        if (state.playlist?.isOwned == true) IconButton(onClick = LaunchSetVisibleAction(scope, optionsSheet, showOptions, 2).cast()) {
                            Icon(Icons.Filled.MoreVert, "More", tint = accentColor.value as Color)
                        }
                    },
                )
            },
        ) { padding ->
            // The view model's loading flag stays set after the load; the playlist's arrival ends the wait.
            if (state.playlist == null) {
                // The spinner fills the padded area and is centred; returning from the Scaffold
                // content skips the list until the playlist is set.
                CircularProgressIndicator(Modifier.padding(padding).fillMaxSize().wrapCenter())
                return@Scaffold
            }
            LazyColumn(Modifier.padding(padding).fillMaxSize()) {
                item {
                    // The cover spans the width at a 1.5 ratio, so a 360dp wide screen gives a
                    // 240dp tall image, cropped to fit.
                    AsyncImage(state.imageUrl, state.playlistTitle, Modifier.fillMaxWidth().aspectRatio(1.5f), contentScale = ContentScale.Crop)
                }
                // PlaylistActionHandler adds the header, song rows and footer to this list, and it
                // shares the colour states and the song-sheet flag with this screen.
                PlaylistActionHandler(onUserClick, headerColor.cast(), accentColor.cast(), showSongOptions, state, vm, context).invoke(this)
            }
        }
        if (showOptions.value) {
            // The menu button opens this sheet with kind 2 and a dismiss closes it with kind 0,
            // both on the same sheet state and flag.
            ModalBottomSheet(onDismissRequest = LaunchSetVisibleAction(scope, optionsSheet, showOptions, 0).cast(), sheetState = optionsSheet) {
                PlaylistScreenLambda(optionsSheet, renaming.cast(), deleting.cast(), scope, state, vm).invoke(this, currentComposer, 0)
            }
        }
        // When no song matches songIdToOperate, for example after that song has left the list,
        // song is null and the sheet below stays hidden even while its flag is set.
        val song = state.songListData.firstOrNull { it.id == state.songIdToOperate }
        if (showSongOptions.value && song != null) {
            ModalBottomSheet(onDismissRequest = LaunchSetVisibleAction(scope, songSheet, showSongOptions, 1).cast(), sheetState = songSheet) {
                // A tap first closes the song sheet, then removes the song captured above through
                // SongListActions kind 3.
                ActionRow.render(null, R.drawable.ic_delete, stringResource(R.string.playlist_remove_song), null, null, 0L, {
                    LaunchSetVisibleAction(scope, songSheet, showSongOptions, 1).invoke()
                    SongListActions(vm, 3).invoke(song)
                }, false, currentComposer, 0, 185)
            }
        }
        // Copied to a local so the rename callback keeps a non-null playlist even if the state
        // changes later.
        val playlist = state.playlist
        if (renaming.value && playlist != null) {
            // The sheet starts with the current title, or empty when there is none; saving clears
            // the flag before launching the title update in the screen's scope, and cancelling
            // only clears the flag.
            TextInputSheet(rememberModalBottomSheetState(skipPartiallyExpanded = true), stringResource(R.string.playlist_rename),
                stringResource(R.string.save), state.playlistTitle.orEmpty(),
                { title -> renaming.value = false; scope.launch { vm.updatePlaylistTitle(playlist, title) } }, { renaming.value = false })
        }
        if (deleting.value) {
            // Any dismissal clears deleting; the confirm button, ScreenComposables kind 0, is
            // given onDeleted and the flag.
            AlertDialog(
                onDismissRequest = { deleting.value = false },
                title = { Slots.SLOT_TEXT.invoke(currentComposer, 0) },
                text = { Slots.SLOT_LABEL.invoke(currentComposer, 0) },
                confirmButton = { ScreenComposables(0, vm, onDeleted, deleting).invoke(currentComposer, 0) },
                dismissButton = { TextButton(onClick = { deleting.value = false }) { Slots.SLOT_ACTION.invoke(this, currentComposer, 0) } },
            )
        }
    }

    /**
     * Centres the content within the space it is given.
     */
    private fun Modifier.wrapCenter() = this.wrapContentSize(Alignment.Center)
}

/*
 * Builds the Compose UI for a song bottom sheet and for the feed screen behind it. The sheet body
 * reads the current song from the queue state, draws a header with a close button and a preview,
 * and hands the remaining rows to a remembered action-list builder. The feed body draws the list
 * and, while the shared detail flag is set and the view model's selected id matches a loaded song,
 * draws that song's detail with a set of remembered callbacks. The last overload unwraps a
 * nullable view model and turns a song into its prompt text before delegating to the feed body.
 * Scope and sheet state travel into every action object that closes or acts on the sheet.
 */
package app.clip

import app.songs.songs
import app.songs.selectedSongId

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.actions.CallbackAdapter
import app.actions.LaunchAction
import app.actions.SnackbarAction
import app.feed.FeedListItems
import app.media.MediaCallback
import app.media.RemoteImage
import app.model.SongListData
import app.songs.FeedUiState
import app.songs.OfflineViewModel
import app.songs.SongStateUpdater
import app.theme2.LocalAppColors
import app.ui.compose.IconActionButton
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.u1_2
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the song bottom sheet: a header with a close button, the current
 * song's cover, title and artist, followed by the list of song actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.SongSheetContent(
    queueState: MutableState<SongQueue>,
    controller: SongSheetController,
    scope: CoroutineScope,
    sheetState: SheetState,
    onNavigate: (String) -> Unit,
    playlistState: MutableState<Boolean>,
    shareState: MutableState<Boolean>,
    editState: MutableState<Boolean>,
    deleteState: MutableState<Boolean>,
) {
    // Assumes currentIndex is a valid position in the queue's songs; the preview and action rows
    // below all use this one song.
    val song = queueState.value.songs[queueState.value.currentIndex]

    // Height of the status bar, so the sheet never grows beneath it
    val statusBarHeight = with(LocalDensity.current) {
        // Inset pixels are turned into dp inside the density scope, e.g. a 72 px inset at density
        // 3 gives 24 dp.
        WindowInsets.statusBars.getTop(LocalDensity.current).toDp()
    }

    // The height stays between 128 dp and the screen height minus the status bar, e.g. an 800 dp
    // screen with a 24 dp bar caps it at 776 dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 128.dp)
            .heightIn(max = LocalConfiguration.current.screenHeightDp.dp - statusBarHeight)
    ) {
        // Header
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp)
        ) {
            // Title text is centred in the 96 dp header box, and the close button sits at its end
            // edge.
            Text(
                text = stringResource(2131886828),
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.titleMedium
            )

            // Remembering on scope and sheet state keeps one click action across recompositions
            // and rebuilds it only when either of them changes.
            IconActionButton(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(24.dp),
                iconRes = 2131230941,
                contentDescription = "Close",
                onClick = remember(scope, sheetState) { LaunchAction(scope, sheetState, 7) }
            )
        }

        // Song preview
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The cover is clipped to rounded corners after sizing, so the 10 dp radius
                // applies to the 72 by 96 dp box.
                RemoteImage(
                    url = song.coverUrl,
                    contentDescription = "Song Cover",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(96.dp)
                        .width(72.dp)
                        .clip(RoundedCornerShape(10.dp))
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // A song with no title shows a string resource instead, so the two-line ellipsized
            // text is never empty.
            val title = song.title ?: stringResource(2131887006)
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleLarge
            )

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RemoteImage(
                    url = song.artistAvatarUrl,
                    contentDescription = "Artist Avatar",
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                )

                Spacer(modifier = Modifier.width(8.dp))

                // A missing artist name shows as an empty string, leaving the avatar and spacer in
                // the row.
                Text(
                    text = song.artistName ?: "",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        }

        // Song actions
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            content = remember(controller, song, queueState, scope, sheetState, onNavigate) {
                // The item builder is remembered, so the LazyColumn keeps the same content lambda
                // until the controller, song, queue state, scope, sheet state or onNavigate
                // changes.
                SongActionItems(
                    controller,
                    song,
                    scope,
                    sheetState,
                    queueState,
                    playlistState,
                    shareState,
                    onNavigate,
                    editState,
                    deleteState
                )
            }
        )
    }
}

/**
 * Feed screen body: the song list, and the details of the selected song
 * while [showDetail] is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongFeedContent(
    innerPadding: PaddingValues,
    listState: LazyListState,
    uiState: FeedUiState?,
    viewModel: OfflineViewModel,
    showDetail: MutableState<Boolean>,
    onNavigate: (String) -> Unit,
    onSongAction: (SongListData) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    snackbarHostState: SnackbarHostState,
) {
    val colors = LocalAppColors.current

    Box(
        modifier = Modifier
            .background(colors.background, RectangleShape)
            .padding(innerPadding)
            .fillMaxSize()
    ) {
        // The list content is remembered on uiState and the view model, so a new ui state object
        // rebuilds the items.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            content = remember(uiState, viewModel) { FeedListItems(13, uiState, viewModel, showDetail) }
        )

        // The detail is drawn over the list in the same Box only while the flag is true.
        if (showDetail.value) {
            // The song is looked up by matching the view model's current selected id against the
            // passed uiState; a null uiState or no match draws nothing even though the flag is
            // set.
            val selectedSong = uiState?.songs?.firstOrNull {
                it.id == viewModel.uiState.value.selectedSongId
            }
            if (selectedSong != null) {
                // Each callback below is remembered on the values it captures, so recomposition
                // hands the detail the same instances until those values change.
                val navigateAction = remember(onNavigate) { CallbackAdapter(15, onNavigate) }
                val primaryAction = remember(viewModel) { SongStateUpdater(viewModel, 0) }
                val secondaryAction = remember(viewModel) { SongStateUpdater(viewModel, 1) }
                // With no keys, this media callback is created once for the life of this
                // composition.
                val mediaAction = remember { MediaCallback(15) }
                val messageAction = remember(scope) { SnackbarAction(scope, snackbarHostState, 3) }
                val tertiaryAction = remember(viewModel) { SongStateUpdater(viewModel, 2) }
                val closeAction = remember(scope, sheetState) { LaunchAction(scope, sheetState, 10) }

                // The detail is always given expanded = false, together with the found song and
                // the caller's onSongAction.
                u1_2.c(
                    song = selectedSong,
                    expanded = false,
                    navigateAction = navigateAction,
                    songAction = onSongAction,
                    primaryAction = primaryAction,
                    secondaryAction = secondaryAction,
                    mediaAction = mediaAction,
                    messageAction = messageAction,
                    tertiaryAction = tertiaryAction,
                    closeAction = closeAction
                )
            }
        }
    }
}

/**
 * The library search's body under the name its screen (PromptScreen) calls: [SongFeedContent], with the sheet's
 * flag, a profile by handle, and the reuse of a song's prompt.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongSheetContent(
    paddingValues: PaddingValues,
    listState: LazyListState,
    uiState: FeedUiState?,
    viewModel: OfflineViewModel?,
    incomingSharedSong: MutableState<Boolean>,
    onUserClicked: (String) -> Unit,
    onReusePromptClicked: (String) -> Unit,
    scope: CoroutineScope,
    liveNetworkMonitor: SheetState,
    snackBarHostState: SnackbarHostState,
) {
    // Without a view model this composable returns early and emits no UI at all.
    val vm = viewModel ?: return
    // The song callback passes on the song's prompt, with a null prompt becoming an empty string,
    // while the other arguments go to SongFeedContent unchanged.
    SongFeedContent(paddingValues, listState, uiState, vm, incomingSharedSong, onUserClicked, { song -> onReusePromptClicked(song.prompt.orEmpty()) },
        scope, liveNetworkMonitor, snackBarHostState)
}

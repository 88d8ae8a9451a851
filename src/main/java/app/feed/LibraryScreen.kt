package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List as PlaylistsIcon
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.clip.ui.toPlayableTrack
import app.model.SongListData
import app.theme.LoadingIndicator
import app.theme2.AppTheme
import coil3.compose.AsyncImage
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The library tab: my songs or liked songs, newest first and paged as the list reaches its end,
 * with a banner while songs generate. A song plays the list from there and opens the player; its
 * menu renames or deletes it (with undo).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryScreen(
    viewModel: MySongsViewModel,
    onPlaylistClicked: (Any?) -> Any?,
    onUserClicked: (Any?) -> Any?,
    onNavigate: (Any?) -> Any?,
    onSearchClicked: () -> Any?,
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val snackbar = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    val atEnd by remember { derivedStateOf { !listState.canScrollForward && listState.layoutInfo.totalItemsCount > 0 } }
    var renaming by remember { mutableStateOf<SongListData?>(null) }
    val loggedIn = remember { mutableStateOf(true) }
    LaunchedEffect(atEnd) { if (atEnd && !uiState.isLoading) LikedSongsLoader(viewModel.uiState.value, viewModel, loggedIn).invoke() }
    LaunchedEffect(uiState.deletedSong) { UndoDeleteSong(uiState, snackbar, "Song deleted", "Undo", viewModel).invoke() }
    LaunchedEffect(uiState.snackBarMessage) { ClearPendingTitle(uiState, snackbar, viewModel) }
    Scaffold(
        containerColor = AppTheme.colors.background,
        snackbarHost = { SnackbarHost(snackbar) },
        topBar = {
            TopAppBar(
                title = { Text("Library", style = AppTheme.typography.headline) },
                actions = {
                    IconButton(onClick = { onNavigate(NavDestination.HomeNav.PlaylistsCollectionScreenDestination) }) {
                        Icon(Icons.AutoMirrored.Filled.PlaylistsIcon, contentDescription = "My playlists")
                    }
                    IconButton(onClick = { onSearchClicked() }) { Icon(Icons.Filled.Search, contentDescription = "Search") }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            val tabs = listOf(ViewingContent.MySongs to "My songs", ViewingContent.LikedSongs to "Liked songs")
            TabRow(selectedTabIndex = tabs.indexOfFirst { it.first == uiState.viewingContent }) {
                tabs.forEach { (tab, label) ->
                    Tab(selected = uiState.viewingContent == tab, onClick = { if (uiState.viewingContent != tab) viewModel.showTab(tab) }, text = { Text(label) })
                }
            }
            if (uiState.viewingContent == ViewingContent.MySongs && uiState.numberOfGeneratingSongs > 0) {
                Text("${uiState.numberOfGeneratingSongs} generating, ${uiState.numberOfReadySongs} ready",
                    modifier = Modifier.fillMaxWidth().padding(16.dp), color = AppTheme.colors.textSecondary)
            }
            if (uiState.isLoading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
            } else {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    items(uiState.mySongsList, key = { it.id }) { song ->
                        SongRow(song, uiState.viewingContent == ViewingContent.MySongs,
                            onPlay = {
                                val queue = uiState.mySongsList.map { it.toPlayableTrack() }
                                viewModel.mediaManager.playSongList(queue, queue.first { it.clipId == song.id })
                                onNavigate(NavDestination.LoggedInNav.OmniScreenDestination)
                            },
                            onArtist = { onUserClicked(song.handle) },
                            onRename = { renaming = song },
                            onDelete = { viewModel.deleteSong(song) })
                    }
                    item { SpacerItemContent(this) }
                }
            }
        }
    }
    renaming?.let { song ->
        var title by remember(song) { mutableStateOf(song.title ?: "") }
        AlertDialog(
            onDismissRequest = { renaming = null },
            title = { Text("Rename song") },
            text = { TextField(value = title, onValueChange = { title = it }, singleLine = true) },
            confirmButton = { TextButton(onClick = { viewModel.renameSong(song, title); renaming = null }) { Text("Save") } },
            dismissButton = { TextButton(onClick = { renaming = null }) { Text("Cancel") } },
        )
    }
}

@Composable
private fun SongRow(song: SongListData, mine: Boolean, onPlay: () -> Unit, onArtist: () -> Unit, onRename: () -> Unit, onDelete: () -> Unit) {
    var menu by remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth().clickable(onClick = onPlay).padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(model = song.displayImageUrl, contentDescription = null, modifier = Modifier.size(56.dp).clip(RoundedCornerShape(4.dp)),
            placeholder = ColorPainter(AppTheme.colors.placeholder), contentScale = ContentScale.Crop)
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(song.title ?: "", maxLines = 1, overflow = TextOverflow.Ellipsis, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            Text(if (song.status == "complete") song.tags ?: "" else song.status, maxLines = 1, overflow = TextOverflow.Ellipsis,
                color = AppTheme.colors.textSecondary, modifier = Modifier.clickable(onClick = onArtist))
        }
        if (mine) {
            Box {
                IconButton(onClick = { menu = true }) { Icon(Icons.Filled.MoreVert, contentDescription = "More") }
                DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                    DropdownMenuItem(text = { Text("Rename") }, onClick = { menu = false; onRename() })
                    DropdownMenuItem(text = { Text("Delete") }, onClick = { menu = false; onDelete() })
                }
            }
        }
    }
}

/** The library screen in compiled form, for callers that pass the composer themselves. */
object LibraryScreenEntry {
    @JvmStatic
    fun show(viewModel: MySongsViewModel?, onPlaylistClicked: Function1<Any?, Any?>, onUserClicked: Function1<Any?, Any?>,
             onNavigate: Function1<Any?, Any?>, onSearchClicked: Function0<Any?>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            LibraryScreen(viewModel ?: hiltViewModel<MySongsViewModel>(), onPlaylistClicked, onUserClicked, onNavigate, onSearchClicked)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

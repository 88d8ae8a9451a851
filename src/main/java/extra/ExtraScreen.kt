package extra

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.actions.ActionInvoker
import app.model.SongListData
import app.playlist.ui2.ClearMessageEffect
import app.playlist.ui2.PlaylistViewModel
import app.playlist.ui2.SetVisibilityContinuation
import app.playlist.ui2.Slots
import app.playlist.ui2.SongListActions
import app.playlist.ui2.TrashPlaylistContinuation
import app.playlist.ui2.updatePlaylistTitle
import app.theme2.AppTheme
import coil3.compose.AsyncImage
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.launch

/** The playlist screen (HomeNav.PlaylistScreenDestination). */
object ExtraScreen {
    /**
     * A playlist: its cover, title and owner, a play button, and its songs (a tap plays one and opens the player).
     * Share is always offered; the owner may also rename it, make it public or private, delete it (then [onDeleted])
     * and remove songs from it. The owner's name opens their profile.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun Show(
        viewModel: PlaylistViewModel? = null,
        onBack: () -> Unit,
        onDeleted: () -> Unit,
        onNavigate: (NavDestination) -> Unit,
        onUserClick: (String) -> Unit,
    ) {
        val vm = viewModel ?: hiltViewModel<PlaylistViewModel>()
        val state = vm.uiState.collectAsState().value
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val snackbar = remember { SnackbarHostState() }
        val menu = remember { mutableStateOf(false) }
        val deleting = remember { mutableStateOf(false) }
        val renaming = remember { mutableStateOf<String?>(null) }
        val songMenu = remember { mutableStateOf<SongListData?>(null) }
        val owned = state.playlist?.isOwned == true
        LaunchedEffect(state.snackBarMessage) { ClearMessageEffect(state, snackbar, vm) }
        Scaffold(
            containerColor = AppTheme.colors.background,
            snackbarHost = { SnackbarHost(snackbar) },
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                    },
                    actions = {
                        IconButton(onClick = { ActionInvoker(state, context)() }) { Icon(Icons.Filled.Share, contentDescription = "Share") }
                        if (owned) Box {
                            IconButton(onClick = { menu.value = true }) { Icon(Icons.Filled.MoreVert, contentDescription = "More") }
                            DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                                DropdownMenuItem(text = { Text("Rename") }, onClick = { menu.value = false; renaming.value = state.playlistTitle.orEmpty() })
                                DropdownMenuItem(text = { Text(if (state.isPublic == true) "Make private" else "Make public") },
                                    onClick = { menu.value = false; scope.launch(block = SetVisibilityContinuation(vm, null)) })
                                DropdownMenuItem(text = { Text("Delete") }, onClick = { menu.value = false; deleting.value = true })
                            }
                        }
                    },
                )
            },
        ) { padding ->
            if (state.loading) {
                Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                return@Scaffold
            }
            LazyColumn(Modifier.padding(padding).fillMaxSize()) {
                item {
                    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        AsyncImage(model = state.imageUrl, contentDescription = state.playlistTitle,
                            modifier = Modifier.size(200.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
                        Text(state.playlistTitle.orEmpty(), Modifier.padding(top = 12.dp), color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.headline)
                        Text(state.userDisplayName ?: state.userHandle.orEmpty(), Modifier.clickable { ActionInvoker(14, state, onUserClick)() },
                            color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
                        Button(onClick = { ActionInvoker(16, state, vm)() }, Modifier.padding(top = 12.dp),
                            enabled = state.songListData.isNotEmpty()) {
                            Slots.SLOT_ICON.invoke(currentComposer, 0)
                            Text("Play")
                        }
                    }
                }
                items(state.songListData, key = { it.id }) { song ->
                    Row(
                        Modifier.fillMaxWidth().clickable {
                            vm.incrementPlayCount(song.id)
                            vm.playClip(song.id)
                            onNavigate(NavDestination.LoggedInNav.OmniScreenDestination)
                        }.padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        AsyncImage(model = song.displayImageUrl, contentDescription = song.title,
                            modifier = Modifier.size(48.dp).clip(RoundedCornerShape(4.dp)), contentScale = ContentScale.Crop)
                        Column(Modifier.weight(1f)) {
                            Text(song.title.orEmpty(), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
                            Text(song.artistName, color = AppTheme.colors.textSecondary, style = AppTheme.typography.smallBody)
                        }
                        if (owned) Box {
                            IconButton(onClick = { songMenu.value = song }) { Icon(Icons.Filled.MoreVert, contentDescription = "Song options") }
                            DropdownMenu(expanded = songMenu.value == song, onDismissRequest = { songMenu.value = null }) {
                                DropdownMenuItem(text = { Text("Remove from playlist") },
                                    onClick = { songMenu.value = null; SongListActions(vm, 3).invoke(song) })
                            }
                        }
                    }
                }
            }
        }
        renaming.value?.let { title ->
            AlertDialog(
                onDismissRequest = { renaming.value = null },
                title = { Text("Rename playlist") },
                text = { TextField(value = title, onValueChange = { renaming.value = it }) },
                confirmButton = {
                    TextButton(onClick = {
                        renaming.value = null
                        state.playlist?.let { playlist -> scope.launch { vm.updatePlaylistTitle(playlist, title) } }
                    }) { Text("Save") }
                },
                dismissButton = { TextButton(onClick = { renaming.value = null }) { Text("Cancel") } },
            )
        }
        if (deleting.value) {
            AlertDialog(
                onDismissRequest = { deleting.value = false },
                title = { Slots.SLOT_TEXT.invoke(currentComposer, 0) },
                text = { Slots.SLOT_LABEL.invoke(currentComposer, 0) },
                confirmButton = {
                    TextButton(onClick = { scope.launch { TrashPlaylistContinuation(vm, ActionInvoker(13, onDeleted, deleting))() } }) {
                        Slots.SLOT_BODY.invoke(this, currentComposer, 0)
                    }
                },
                dismissButton = {
                    TextButton(onClick = { deleting.value = false }) { Slots.SLOT_ACTION.invoke(this, currentComposer, 0) }
                },
            )
        }
    }
}

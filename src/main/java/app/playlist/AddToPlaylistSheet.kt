package app.playlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.actions.SongActionTask
import app.clip.ScreenContentRenderer
import app.theme2.AppTheme

/**
 * A song's add-to-playlist sheet: my playlists, each marked when it holds the song (a tap adds or
 * removes it), and "New playlist", which asks for a name and creates one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddToPlaylistSheet(clipId: String, onDismiss: () -> Unit) {
    val vm = hiltViewModel<PlaylistViewModel>()
    val state = vm.uiState.collectAsState().value
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val creating = remember { mutableStateOf(false) }
    LaunchedEffect(sheetState.isVisible) { vm.refreshPlaylists(sheetState, clipId) }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Text("New playlist", Modifier.fillMaxWidth().clickable { creating.value = true }.padding(16.dp), color = AppTheme.colors.textPrimary)
        state.content.forEach { list ->
            Row(Modifier.fillMaxWidth().clickable { SongActionTask(7, vm, list)() }.padding(16.dp)) {
                Text(list.name.orEmpty(), Modifier.weight(1f), color = AppTheme.colors.textPrimary)
                if (state.playlistHasClipMap[list.id] == true) Icon(Icons.Filled.Check, contentDescription = "In playlist")
            }
        }
        SnackbarHost(snackbar)
    }
    if (creating.value) {
        val name = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { creating.value = false },
            title = { Text("New playlist") },
            text = { TextField(value = name.value, onValueChange = { name.value = it }) },
            confirmButton = { TextButton(onClick = { ScreenContentRenderer(vm, scope, creating, snackbar)(name.value, false) }) { Text("Create") } },
            dismissButton = { TextButton(onClick = { creating.value = false }) { Text("Cancel") } },
        )
    }
}

/*
 * Shows the user's playlists from one view model in a two-column grid, while a second view model
 * of another type creates new ones. A local copy of the first model's state is seeded at once and
 * refreshed by collecting uiState, and the grid content reads that copy. A derived atEnd flag
 * restarts the page-loading effect whenever it flips. Playlists that appear in the second model's
 * content are merged into the front of the first model's list. The create sheet shows while
 * creating is true.
 */
package playlist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import app.clip.ScreenContentRenderer
import app.playlist.create.CreatePlaylistState
import app.playlist.ui.PlaylistUiLambda
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import kotlinx.coroutines.flow.update
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.welcome.ComposableSingletons
import app.onboarding.welcome.GridContentLambda
import app.onboarding.welcome.LoadNextPageCoroutine
import app.onboarding.welcome.PlaylistCollectCoroutine
import app.onboarding.welcome.PlaylistViewModel

/**
 * My playlists as a grid of cards, two to a row; the next page loads when the grid is scrolled
 * to its end, and a card opens its playlist. "New playlist" opens the create sheet (PlaylistUiLambda variant 2), which
 * creates it through the add-to-playlist sheet's view model (ScreenContentRenderer); a playlist made there joins the grid.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistPanel(viewModel: PlaylistViewModel?, onPlaylistClick: (String) -> Unit, onBack: () -> Unit) {
    // With no view model passed in, one is fetched from Hilt.
    val vm = viewModel ?: hiltViewModel<PlaylistViewModel>()
    // Seeded with the current value so the first frame has content before the collector runs;
    // keyed on vm so a new model starts fresh state.
    val state = remember(vm) { mutableStateOf(vm.uiState.value) }
    val gridState = rememberLazyGridState()
    // derivedStateOf recomputes on every scroll but only notifies readers when the Boolean
    // changes.
    val atEnd = remember {
        derivedStateOf {
            val info = gridState.layoutInfo
            // Example: 20 items with index 18 visible last gives 18 >= 18, so true; an empty grid
            // stays false, so no load fires before the first page.
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 2
        }
    }
    // Copies each emission into the local state the grid reads.
    LaunchedEffect(vm) { vm.uiState.collect { state.value = it } }
    LaunchedEffect(vm) { PlaylistCollectCoroutine(vm) }
    // Keyed on atEnd.value, so the effect restarts each time the flag flips, back to false
    // included; the coroutine gets the State itself.
    LaunchedEffect(atEnd.value) { LoadNextPageCoroutine(vm, atEnd) }
    // Its content list is the source of newly created playlists.
    val picker = hiltViewModel<app.playlist.PlaylistViewModel>()
    val created = picker.uiState.collectAsState().value.content
    // Prepends each new playlist whose id is not already listed, so repeated emissions add no
    // duplicates: new [A,B] against list [B,C] gives [A,B,C].
    LaunchedEffect(created) { vm.uiState.update { s -> s.copy(content = created.filter { c -> s.content.none { (it as PlaylistSchema).id == c.id } } + s.content) } }
    val creating = remember { mutableStateOf(false) }
    // The add button resets this to null before opening the sheet; the sheet reads it and receives
    // the holder to write back.
    val createState = remember { mutableStateOf<CreatePlaylistState?>(null) }
    val snackbar = remember { SnackbarHostState() }
    // The snackbar host, this scope and the creating flag are all handed to ScreenContentRenderer.
    val scope = rememberCoroutineScope()
    Scaffold(topBar = {
        TopAppBar(
            title = { ComposableSingletons.titleText.invoke(currentComposer, 0) },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Navigate Back") } },
            actions = { IconButton(onClick = { createState.value = null; creating.value = true }) { Icon(Icons.Filled.Add, "New playlist") } },
        )
    }, snackbarHost = { SnackbarHost(snackbar) }) { padding ->
        LazyVerticalGrid(GridCells.Fixed(2), Modifier.padding(padding), gridState) { GridContentLambda(state, onPlaylistClick).invoke(this) }
    }
    if (creating.value) {
        // Dismissing only clears the flag, which removes the sheet on the next recomposition.
        ModalBottomSheet(onDismissRequest = { creating.value = false }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            // Each submitted name goes through a new ScreenContentRenderer with false as its
            // second argument.
            val create: (String) -> Unit = { name -> ScreenContentRenderer(picker, scope, creating, snackbar)(name, false) }
            // The close lambda clears creating, hiding the sheet like a dismiss.
            PlaylistUiLambda(2, { creating.value = false }, createState.value, create, createState).invoke(this, currentComposer, 0)
        }
    }
}

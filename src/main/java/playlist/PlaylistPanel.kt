package playlist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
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
 * to its end, and a card opens its playlist.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistPanel(viewModel: PlaylistViewModel?, onPlaylistClick: (String) -> Unit, onBack: () -> Unit) {
    val vm = viewModel ?: hiltViewModel<PlaylistViewModel>()
    val state = remember(vm) { mutableStateOf(vm.uiState.value) }
    val gridState = rememberLazyGridState()
    val atEnd = remember {
        derivedStateOf {
            val info = gridState.layoutInfo
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 2
        }
    }
    LaunchedEffect(vm) { vm.uiState.collect { state.value = it } }
    LaunchedEffect(vm) { PlaylistCollectCoroutine(vm) }
    LaunchedEffect(atEnd.value) { LoadNextPageCoroutine(vm, atEnd) }
    Scaffold(topBar = {
        TopAppBar(
            title = { ComposableSingletons.titleText.invoke(currentComposer, 0) },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Navigate Back") } },
        )
    }) { padding ->
        LazyVerticalGrid(GridCells.Fixed(2), Modifier.padding(padding), gridState) { GridContentLambda(state, onPlaylistClick).invoke(this) }
    }
}

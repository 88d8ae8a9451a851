package app.songs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.playlist.ui.ResultRow
import app.playlist.ui.play
import app.theme.LoadingIndicator
import app.theme2.AppTheme
import com.calvazo.android.ui.screens.navigation.NavDestination

/** Searches the user's own songs; a song plays the results from there and opens the player. */
@Composable
fun LibrarySearchScreen(viewModel: OfflineViewModel = hiltViewModel(), navController: NavHostController) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val query = viewModel.query.collectAsStateWithLifecycle().value
    val listState = rememberLazyListState()
    val atEnd by remember { derivedStateOf { !listState.canScrollForward && listState.layoutInfo.totalItemsCount > 0 } }
    LaunchedEffect(atEnd) { if (atEnd && !uiState.loading) OfflineViewModel.log(viewModel, query, 2) }
    Scaffold(
        containerColor = AppTheme.colors.background,
        topBar = {
            TextField(value = query, onValueChange = { viewModel.query.value = it }, singleLine = true,
                placeholder = { Text("Search your songs") }, modifier = Modifier.fillMaxWidth().padding(16.dp))
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            if (uiState.loading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
            } else {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    items(uiState.songResults, key = { it.id }) { song ->
                        ResultRow(song.displayImageUrl, song.title ?: "", song.tags ?: "") {
                            play(viewModel.playbackController, uiState.songResults, song)
                            navController.navigate(NavDestination.LoggedInNav.OmniScreenDestination)
                        }
                    }
                }
            }
        }
    }
}

package app.playlist.ui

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
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.clip.ui.toPlayableTrack
import app.model.SongListData
import app.playback.MediaManager
import app.theme.LoadingIndicator
import app.theme2.AppTheme
import coil3.compose.AsyncImage
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * Search: popular songs until something is typed, then songs, users or playlists matching the
 * term, 20 at a time (more when the list reaches its end). A song plays the results from there and
 * opens the player; a user opens their profile; a playlist opens it.
 */
@Composable
fun SearchScreen(viewModel: SearchViewModel = hiltViewModel(), navController: NavHostController) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val term = viewModel.termFlow.collectAsStateWithLifecycle().value ?: ""
    val listState = rememberLazyListState()
    val atEnd by remember { derivedStateOf { !listState.canScrollForward && listState.layoutInfo.totalItemsCount > 0 } }
    LaunchedEffect(atEnd) { if (atEnd && !uiState.loading) viewModel.loader.notifyChanged() }
    val categories = listOf(SearchTypeEnum.PublicSong to "Songs", SearchTypeEnum.User to "Users", SearchTypeEnum.Playlist to "Playlists")
    Scaffold(
        containerColor = AppTheme.colors.background,
        topBar = {
            TextField(value = term, onValueChange = { viewModel.termFlow.value = it }, singleLine = true,
                placeholder = { Text("Search") }, modifier = Modifier.fillMaxWidth().padding(16.dp))
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            TabRow(selectedTabIndex = categories.indexOfFirst { it.first == uiState.selectedCategory }.coerceAtLeast(0)) {
                categories.forEach { (category, label) ->
                    Tab(selected = uiState.selectedCategory == category, text = { Text(label) }, onClick = {
                        viewModel.selectCategory(category)
                        viewModel.exhausted = false
                        viewModel.search(term)
                    })
                }
            }
            if (uiState.loading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
            } else {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    when (uiState.selectedCategory) {
                        SearchTypeEnum.User -> items(uiState.userResults) { user ->
                            ResultRow(user.avatarImageUrl, user.displayName ?: user.handle ?: "", "@${user.handle}") {
                                user.handle?.let { navController.navigate(NavDestination.ProfileNav.ProfileNavGraphDestination(it, false)) }
                            }
                        }
                        SearchTypeEnum.Playlist -> items(uiState.playlistResults) { playlist ->
                            ResultRow(playlist.imageUrl, playlist.name ?: "", playlist.userDisplayName ?: "") {
                                navController.navigate(NavDestination.HomeNav.PlaylistScreenDestination(playlistId = playlist.id))
                            }
                        }
                        else -> items(uiState.songResults) { song ->
                            ResultRow(song.displayImageUrl, song.title ?: "", song.artistName) {
                                play(viewModel.mediaManager, uiState.songResults, song)
                                navController.navigate(NavDestination.LoggedInNav.OmniScreenDestination)
                            }
                        }
                    }
                    if (uiState.loadingMore) item { searchLoadingMoreItem() }
                }
            }
        }
    }
}

/** Plays a list of songs starting at one of them. */
internal fun play(mediaManager: MediaManager, songs: List<SongListData>, song: SongListData) {
    val queue = songs.map { it.toPlayableTrack() }
    mediaManager.playSongList(queue, queue.first { it.clipId == song.id })
}

@Composable
internal fun ResultRow(imageUrl: String?, title: String, subtitle: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.size(48.dp).clip(RoundedCornerShape(4.dp)),
            placeholder = ColorPainter(AppTheme.colors.placeholder), contentScale = ContentScale.Crop)
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            Text(subtitle, maxLines = 1, overflow = TextOverflow.Ellipsis, color = AppTheme.colors.textSecondary)
        }
    }
}

package app.discover

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.LoadingIndicator
import app.theme2.AppTheme
import coil3.compose.AsyncImage
import com.calvazo.android.common_networking.remote.playlist.LocalDiscoverFeedPlaylist
import com.calvazo.android.common_networking.remote.playlist.LocalPlaylistClip

/**
 * The explore tab: the discover feed's playlist sections, each a row of songs. Tapping a song
 * plays its section from there and opens the player; the artist's name opens their profile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExploreScreen(
    viewModel: DiscoverViewModel,
    onPlaylistClicked: (Any?) -> Any?,
    onUserClicked: (Any?) -> Any?,
    onPlayerOpened: () -> Any?,
    onSearchClicked: () -> Any?,
    sectionKey: (Any?) -> Any?,
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    Scaffold(
        containerColor = AppTheme.colors.background,
        topBar = {
            TopAppBar(
                title = { Text("Explore", style = AppTheme.typography.headline) },
                actions = { IconButton(onClick = { onSearchClicked() }) { Icon(Icons.Filled.Search, contentDescription = "Search") } },
            )
        },
    ) { padding ->
        if (uiState.isLoading) {
            Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
        } else {
            LazyColumn(modifier = Modifier.padding(padding).fillMaxSize()) {
                items(uiState.playLists, key = { sectionKey(it) ?: it.id }) { playlist ->
                    Column(modifier = Modifier.padding(top = 16.dp)) {
                        Text(
                            playlist.name,
                            modifier = Modifier.padding(horizontal = 16.dp).clickable(enabled = playlist.link != null) { onPlaylistClicked(playlist.id) },
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.introCopy,
                        )
                        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            items(playlist.playlistClips) { clip ->
                                ClipCard(clip, onClick = PlaylistClipSelection(viewModel, playlist, clip) { onPlayerOpened() }, onUserClicked = { onUserClicked(clip.handle) })
                            }
                        }
                    }
                }
                item { LazyItemSpacer() }
            }
        }
    }
}

@Composable
private fun ClipCard(clip: LocalPlaylistClip, onClick: () -> Unit, onUserClicked: () -> Unit) {
    Column(modifier = Modifier.width(140.dp).clickable(onClick = onClick)) {
        AsyncImage(
            model = clip.imageLargeUrl ?: clip.imageUrl,
            contentDescription = clip.title,
            modifier = Modifier.size(140.dp).clip(RoundedCornerShape(8.dp)),
            placeholder = ColorPainter(AppTheme.colors.placeholder),
            contentScale = ContentScale.Crop,
        )
        Text(clip.title ?: "", maxLines = 1, overflow = TextOverflow.Ellipsis, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        Text(clip.displayName ?: clip.handle ?: "", modifier = Modifier.clickable(onClick = onUserClicked), maxLines = 1,
            color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
    }
}

/** The explore screen in compiled form, for callers that pass the composer themselves. */
object ExploreScreenEntry {
    @JvmStatic
    fun show(viewModel: DiscoverViewModel?, onPlaylistClicked: Function1<Any?, Any?>, onUserClicked: Function1<Any?, Any?>,
             onPlayerOpened: Function0<Any?>, onSearchClicked: Function0<Any?>, sectionKey: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            ExploreScreen(viewModel ?: hiltViewModel<DiscoverViewModel>(), onPlaylistClicked, onUserClicked, onPlayerOpened, onSearchClicked, sectionKey)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

package app.discover

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.playlist.ui.PlaylistItemContent
import app.theme.LoadingIndicator
import app.theme2.AppTheme
import shims.cast

/**
 * The explore tab (a2_2.b; its body is not in the first commit): the discover feed's playlist sections, each
 * drawn by [PlaylistItemContent] (its section layout: title and a row of clip cards). A card plays its section
 * from there and opens the player ([onSongPlayed], on the root controller); the artist's name opens their profile.
 * [onOther] (the home graph's NavAction kind 7) has no use here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExploreScreen(
    viewModel: DiscoverViewModel,
    onSongPlayed: (Any?) -> Any?,
    onUserClicked: (Any?) -> Any?,
    onOther: () -> Any?,
    onSearchClicked: () -> Any?,
    sectionKey: (Any?) -> Any?,
) {
    // Collection follows the lifecycle, so the state stops updating while the screen is below
    // STARTED.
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
            // Both branches apply the scaffold padding, so neither the spinner nor the list sits
            // under the top bar.
            Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
        } else {
            // Read once per composition; the keys and the item content both index this same list.
            val sections = uiState.playLists
            LazyColumn(modifier = Modifier.padding(padding).fillMaxSize()) {
                // A non-null key from sectionKey wins, otherwise the section's id is used. Keys
                // must be unique across sections, or the lazy list throws.
                items(sections.size, key = { sectionKey(sections[it]) ?: sections[it].id },
                    itemContent = PlaylistItemContent(sections, viewModel, onSongPlayed, onUserClicked, 1)
                        .cast<@Composable LazyItemScope.(Int) -> Unit>())
                // The trailing spacer is its own item after the sections, so sectionKey never sees
                // it.
                item { LazyItemSpacer() }
            }
        }
    }
}

/** The explore screen in compiled form, for callers that pass the composer themselves. */
object ExploreScreenEntry {
    /**
     * JvmStatic lets Java callers reach show without going through the object instance.
     */
    @JvmStatic
    fun show(viewModel: DiscoverViewModel?, onSongPlayed: Function1<Any?, Any?>, onUserClicked: Function1<Any?, Any?>,
             onOther: Function0<Any?>, onSearchClicked: Function0<Any?>, sectionKey: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        // A null view model is replaced by the one hiltViewModel provides for the current
        // composition.
        val content: @Composable () -> Unit = {
            ExploreScreen(viewModel ?: hiltViewModel<DiscoverViewModel>(), onSongPlayed, onUserClicked, onOther, onSearchClicked, sectionKey)
        }
        // The content runs with the caller's composer and 0 as its changed flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

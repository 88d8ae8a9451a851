/*
 * Lays out the search screen: a row of three equal-width category tabs, a lazy list of results,
 * and an action sheet for one chosen song while isLoading is true. Tab taps go to
 * viewModel.selectCategory, but each tab's highlight is read back from uiState.selectedCategory.
 * The sheet's callbacks go to the view model, or launch showSnackbar and hide on navigator,
 * because those calls suspend and the callbacks are plain lambdas.
 */
package app.playlist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.SongActionsSheet
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.SongListData
import theme.LocalAppColors
import com.calvazo.android.R
import widgets.CategoryTab

/**
 * The opt-in is needed because SheetState is experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchContent(
    searchBarState: LazyListState,
    uiState: SearchUiState,
    viewModel: SearchViewModel,
    onSongClick: (SongListData) -> Unit,
    onNavigate: (String) -> Unit,
    isLoading: MutableState<Boolean>,
    onSongRemove: (SongListData) -> Unit,
    navigator: CoroutineScope,
    playbackRepository: SheetState,
    songRepository: SnackbarHostState,
    innerPadding: PaddingValues
) {
    // background comes before padding in the modifier chain, so the colour also fills the
    // innerPadding area.
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .padding(innerPadding)
            .fillMaxSize(),
        horizontalAlignment = Alignment.Start,
    ) {
        // 分类选择
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each weight(1f) Box takes an equal share of what is left after the padding and 8.dp
            // gaps. For example, a 360.dp row minus 32.dp of padding and 16.dp of gaps leaves
            // 312.dp, which gives each tab 104.dp.
            Box(Modifier.weight(1f)) {
                // The highlight follows uiState.selectedCategory, not the tap itself, so a tab
                // shows as selected only once a uiState with that category reaches this function.
                CategoryTab(
                    null,
                    text = stringResource(R.string.lyrics),
                    selected = uiState.selectedCategory == SearchTypeEnum.PublicSong,
                    onClick = { viewModel.selectCategory(SearchTypeEnum.PublicSong) }
                )
            }
            Box(Modifier.weight(1f)) {
                CategoryTab(
                    null,
                    text = stringResource(R.string.user),
                    selected = uiState.selectedCategory == SearchTypeEnum.User,
                    onClick = { viewModel.selectCategory(SearchTypeEnum.User) }
                )
            }
            Box(Modifier.weight(1f)) {
                CategoryTab(
                    null,
                    text = stringResource(R.string.playlist),
                    selected = uiState.selectedCategory == SearchTypeEnum.Playlist,
                    onClick = { viewModel.selectCategory(SearchTypeEnum.Playlist) }
                )
            }
        }

        // 歌曲列表
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = searchBarState,
        ) {
            // Rows come from searchResultItems with the same state, view model, isLoading and
            // callbacks. searchBarState keeps the list's scroll position across recompositions.
            searchResultItems(uiState, viewModel, onSongClick, isLoading, onNavigate)
        }

        // 选中歌曲的操作面板
        if (isLoading.value) {
            // songResults comes from this uiState snapshot, while the id is read from
            // viewModel.uiState's current value. If no result has that id, find returns null and
            // no sheet is drawn.
            val song = uiState.songResults.find { it.id == viewModel.uiState.value.songIdToOperate }
            if (song != null) {
                // isPlaying is fixed at false. showSnackbar and hide are launched on navigator
                // because both suspend and these callbacks cannot.
                SongActionsSheet(
                    songData = song,
                    isPlaying = false,
                    onPlayAction = { onSongClick(it) },
                    onDelete = onSongRemove,
                    onMoreAction = { viewModel.clearSearchQuery() },
                    onEditLyrics = { viewModel.loadMore() },
                    onless = { },
                    onAddToList = { message -> navigator.launch { songRepository.showSnackbar(message) } },
                    onShare = { viewModel.reset() },
                    onRemove = { navigator.launch { playbackRepository.hide() } },
                )
            }
        }
    }
}

package app.playlist.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.actions.ScreenLambda2
import app.model.SongListData

/**
 * The search results as SearchContent adds them to its list: ScreenLambda2's search branch (the popular heading,
 * the rows of the selected category, the loading rows). [onOpenProfile] takes a handle, [onOpenPlaylist] an id.
 */
fun LazyListScope.searchResultItems(uiState: SearchUiState, viewModel: SearchViewModel, onOpenProfile: (SongListData) -> Unit,
                                    sheetFlag: MutableState<Boolean>, onOpenPlaylist: (String) -> Unit) {
    // Only passes its arguments on, in the same order. Every item comes from ScreenLambda2.
    ScreenLambda2(uiState, viewModel, onOpenProfile, sheetFlag, onOpenPlaylist).invoke(this)
}

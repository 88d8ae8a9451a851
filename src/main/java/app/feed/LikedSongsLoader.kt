/*
 * Loads the next page of songs for a logged-in user, picking the source from the tab in uiState:
 * MySongs goes through the view model's loadFeed, LikedSongs streams the liked playlist page into
 * the view model.
 */
package app.feed

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.viewModelScope

class LikedSongsLoader(private val uiState: UiState?, private val viewModel: MySongsViewModel, private val isLoggedIn: State<Boolean>) {
    suspend operator fun invoke() {
        if (isLoggedIn.value) {
            // A null uiState or any other tab matches neither branch, so nothing loads and page
            // stays as it was.
            if (uiState?.viewingContent == ViewingContent.MySongs) {
                viewModel.page = viewModel.page + 1
                viewModel.loadFeed()
            } else if (uiState?.viewingContent == ViewingContent.LikedSongs) {
            // The page is advanced before the request, so page 2 asks for page 3; launchIn returns
            // at once and leaves collection to viewModelScope.
            val newPage = viewModel.page + 1
            viewModel.page = newPage
            viewModel.playlistService
                .getPlaylistByIdFlow("liked", newPage)
                .map(MySongsPlaylistMapper(viewModel))
                .catch(FlowErrorHandler(viewModel, 7))
                .launchIn(viewModel.viewModelScope)
            }
        }
    }
}

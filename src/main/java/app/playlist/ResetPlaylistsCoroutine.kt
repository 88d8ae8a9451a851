/*
 * Requests the next page of playlists when shouldLoad is true, unless isLoading is set. Each page
 * goes through addPlaylistToClip. A failure goes to onLoadMoreError, which sets isLoading and so
 * blocks further pages until refreshPlaylists clears it.
 */
package app.playlist

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

// Functions to launch coroutines
suspend fun PlaylistViewModel.loadPlaylists(shouldLoad: State<Boolean>) {
    if (shouldLoad.value) {
        // sortOrder is advanced even when isLoading skips the request.
        val page = ++sortOrder
        if (!isLoading) {
            playlistService.getMyPlaylistFlow(
                page = page,
                showTrashed = false
            ).onStart {
                uiState.update { it.copy(loadingMore = true) }
            }.onEach { response ->
                addPlaylistToClip(response)
            }.catch { ex ->
                onLoadMoreError(ex)
            }.launchIn(viewModelScope)
        }
    }
}

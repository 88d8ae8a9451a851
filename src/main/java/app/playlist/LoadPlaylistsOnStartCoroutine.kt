package app.playlist

import H0.k2_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

suspend fun ViewModel.refreshPlaylists(connectivityChecker: k2_2, playlistSource: String) {
    // Nothing happens when the checker's c() reports false.
    if (connectivityChecker.c()) {
        // Clears the stop flag and returns to page 0 so paging restarts from scratch.
        isLoading = false
        sortOrder = 0
        clipId = playlistSource
        // Old content is cleared before the first page arrives, and pages are not merged here.
        _uiState.update {
            it.copy(
                content = emptyList()
            )
        }
        playlistService.getMyPlaylistFlow(
            page = sortOrder,
            isLoading = false
        ).onStart {
            _uiState.update { it.copy(loading = true) }
        }.onEach { response ->
            _uiState.update {
                it.copy(
                    content = response.b?.playlists ?: emptyList(), loading = false
                )
            }
        }.catch { ex ->
            onPlaylistsError(ex)
        }.launchIn(viewModelScope)
    }
}

/*
 * Reloads the first page of playlists, but only while the given sheet state is visible, resetting
 * paging state first. The request flow runs in viewModelScope: it sets loading when it starts,
 * replaces the content with each response and clears loading on success or failure.
 */
package app.playlist

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalMaterial3Api::class)
suspend fun PlaylistViewModel.refreshPlaylists(connectivityChecker: SheetState, playlistSource: String) {
    // The reset makes later loadPlaylists calls count pages from 0 again, and sets the clipId that
    // addPlaylistToClip matches clips against.
    if (connectivityChecker.isVisible) {
        isLoading = false
        sortOrder = 0
        clipId = playlistSource
        uiState.update {
            it.copy(
                content = emptyList()
            )
        }
        playlistService.getMyPlaylistFlow(
            page = sortOrder,
            showTrashed = false
        ).onStart {
            uiState.update { it.copy(loading = true) }
        }.onEach { response ->
            uiState.update {
                it.copy(
                    content = response.body()?.playlists ?: emptyList(), loading = false
                )
            }
            PlaylistHasClipLoader(response, this@refreshPlaylists).load()
        }.catch { ex ->
            uiState.update { it.copy(loading = false) }
            onPlaylistsError(ex)
        }.launchIn(viewModelScope)
    }
}

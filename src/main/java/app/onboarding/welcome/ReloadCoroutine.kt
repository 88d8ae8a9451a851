/*
 * Resets page to 0 and collects the first page again on viewModelScope. It sets loading at start
 * and replaces content with each response instead of merging it.
 */
package app.onboarding.welcome

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Resets paging and loads the first page again.
 */
suspend fun ReloadCoroutine(viewModel: PlaylistViewModel) {
    viewModel.page = 0
    viewModel.service.getMyPlaylistFlow(0, showTrashed = false)
        .onStart {
            val current = viewModel.uiState
            do {
                val existing = current.value
                val newState = existing.copy(loading = true)
            } while (!current.compareAndSet(existing, newState))
        }
        .onEach { response ->
            val current = viewModel.uiState
            do {
                val existing = current.value
                // A null body or a null playlists list replaces content with an empty list, which
                // empties the grid.
                val playlists = response.body()?.playlists ?: emptyList()
                val newState = existing.copy(loading = false, content = playlists)
            } while (!current.compareAndSet(existing, newState))
        }
        .launchIn(viewModel.viewModelScope)
}

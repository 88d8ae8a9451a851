/*
 * Requests the next page from getMyPlaylistFlow and merges it into the view model's UiState. It
 * returns early when offline or when endReached is set. Otherwise it starts a flow on
 * viewModelScope that sets loadingMore before the request and merges each response into content.
 * On failure it records the error, clears both loading flags, and sets endReached.
 */
package app.onboarding.welcome

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.onboarding.SelectorLambda
import app.onboarding.screens.getCrashlytics
import app.onboarding.screens.mergeById
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Loads the next page of playlists while [isOnline] is true and the end has not been reached.
 */
suspend fun LoadNextPageCoroutine(
    viewModel: PlaylistViewModel,
    isOnline: State<Boolean>,
) {
    if (!isOnline.value) return

    // The page advances before the end-reached check.
    val nextPage = ++viewModel.page
    if (viewModel.endReached) return

    viewModel.service.getMyPlaylistFlow(nextPage, showTrashed = false)
        .onStart {
            val current = viewModel.uiState
            do {
                val existing = current.value
                val newState = existing.copy(loadingMore = true)
            } while (!current.compareAndSet(existing, newState))
        }
        .onEach { response ->
            val current = viewModel.uiState
            do {
                val existing = current.value
                // A null body or a null playlists list becomes an empty list for the merge.
                val playlists = response.body()?.playlists ?: emptyList()

                val merged = mergeById(existing.content, playlists, SelectorLambda(10))
                val newState = existing.copy(
                    loading = false,
                    loadingMore = false,
                    content = merged,
                )
            } while (!current.compareAndSet(existing, newState))
        }
        .catch { cause ->
            getCrashlytics().recordException(cause)
            val current = viewModel.uiState
            do {
                val existing = current.value
                val newState = existing.copy(loading = false, loadingMore = false)
            } while (!current.compareAndSet(existing, newState))
            // This is set after the state update, so the next call returns before making any
            // request.
            viewModel.endReached = true
        }
        .launchIn(viewModel.viewModelScope)
}

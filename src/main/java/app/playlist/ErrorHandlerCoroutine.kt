package app.playlist

import app.onboarding.screens.getCrashlytics
import kotlinx.coroutines.flow.update

// Records a failed playlist request
internal fun ViewModel.onPlaylistsError(ex: Throwable) {
    getCrashlytics().recordException(ex)
}

// Records a failed page request and stops loading further pages
internal fun ViewModel.onLoadMoreError(ex: Throwable) {
    getCrashlytics().recordException(ex)
    // Setting isLoading to true stops loadPlaylists from requesting further pages.
    _uiState.update { it.copy(loading = false, loadingMore = false) }
    isLoading = true
}

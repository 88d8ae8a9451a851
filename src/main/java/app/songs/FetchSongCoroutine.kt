package app.songs

import androidx.compose.material3.SnackbarHostState

/**
 * Suspends until the snackbar showing songId is dismissed or acted on.
 */
private suspend fun fetchSongCoroutine(repository: SnackbarHostState, songId: String) {
    repository.showSnackbar(songId)
}

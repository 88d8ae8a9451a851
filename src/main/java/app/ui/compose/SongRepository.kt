package app.ui.compose

import androidx.compose.material3.SnackbarHostState

/**
 * The screen's snackbar host under the name the song screens give it (`SongRepository()`, `refresh(message)` shows one
 * message). Their sheet state's name, ConnectivityChecker, is in GraphicsMath.kt.
 */
typealias SongRepository = SnackbarHostState

/**
 * Suspends until the snackbar is dismissed or times out. Its result is dropped.
 */
suspend fun SongRepository.refresh(message: String) {
    showSnackbar(message)
}

package app.ui.compose

import androidx.compose.material3.SnackbarHostState

/** The snackbar host under the name its callers use (`SongRepository()`, `refresh(message)` shows one message). */
typealias SongRepository = SnackbarHostState

suspend fun SongRepository.refresh(message: String) {
    showSnackbar(message)
}

package app.feed

import androidx.compose.material3.SnackbarHostState as SongRepository

/**
 * Passes the name given at construction to the repository's showMessage.
 */
class SongNameSaver(private val repository: SongRepository, private val newName: String) {
    suspend operator fun invoke() {
        repository.showSnackbar(newName)
    }
}

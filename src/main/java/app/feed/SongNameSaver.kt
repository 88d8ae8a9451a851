package app.feed

import app.ui.compose.SongRepository

/**
 * Passes the name given at construction to the repository's showMessage.
 */
class SongNameSaver(private val repository: SongRepository, private val newName: String) {
    suspend operator fun invoke() {
        repository.showMessage(newName)
    }
}

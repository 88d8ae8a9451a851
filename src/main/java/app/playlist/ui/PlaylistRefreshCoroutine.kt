package app.playlist.ui

import app.ui.compose.SongRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one refresh of the given playlist; the scope argument is not used.
 */
class PlaylistRefreshCoroutine(val repository: SongRepository, val playlistId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.refresh(playlistId)
    }
}

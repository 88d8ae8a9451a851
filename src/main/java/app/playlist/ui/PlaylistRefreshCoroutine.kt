package app.playlist.ui

import app.ui.compose.SongRepository
import app.ui.compose.refresh
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows the message (the song-reported one, from SongReportLauncher) in the snackbar; the scope argument is not used.
 */
class PlaylistRefreshCoroutine(val repository: SongRepository, val playlistId: String) : suspend (CoroutineScope) -> Unit {
    constructor(repository: SongRepository, playlistId: String, continuation: Continuation<Unit>?) : this(repository, playlistId)

    override suspend fun invoke(scope: CoroutineScope) {
        repository.refresh(playlistId)
    }
}

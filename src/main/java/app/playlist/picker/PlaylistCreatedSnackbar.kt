package app.playlist.picker

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched once a new playlist is asked for: tells the user in the sheet's snackbar. */
class PlaylistCreatedSnackbar(
    private val snackbarHostState: SnackbarHostState,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so this coroutine
        // lasts that long.
        snackbarHostState.showSnackbar("Playlist created")
    }
}

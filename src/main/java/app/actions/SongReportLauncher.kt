/*
 * Turns a reported-song message into a launched coroutine: each invoke starts a new job in scope
 * and returns without waiting for it. The variant picks which suspend block runs, and every block
 * receives the same snackbar host state, the message and a null third argument.
 */
package app.actions

import androidx.compose.material3.SnackbarHostState
import app.feed.SongNameSaver
import app.playlist.ui.PlaylistRefreshCoroutine
import app.songs.FetchSongCoroutine
import kotlinx.coroutines.launch

class SongReportLauncher(
    val scope: kotlinx.coroutines.CoroutineScope,
    val snackbarHostState: SnackbarHostState,
    val variant: Int,
) : (String) -> Unit {
    override fun invoke(songReportedMessage: String) {
        // Variants 0, 1 and 2 each have their own block class; any other value uses
        // FetchSongCoroutine.
        when (variant) {
            0 -> {
                scope.launch(
                    block = SuspendKeyLoadContinuation(
                        snackbarHostState,
                        songReportedMessage,
                        null
                    )
                )
            }
            1 -> {
                scope.launch(
                    block = PlaylistRefreshCoroutine(
                        snackbarHostState,
                        songReportedMessage,
                        null
                    )
                )
            }
            2 -> {
                scope.launch(
                    block = SongNameSaver(
                        snackbarHostState,
                        songReportedMessage,
                        null
                    )
                )
            }
            else -> {
                scope.launch(
                    block = FetchSongCoroutine(
                        snackbarHostState,
                        songReportedMessage,
                        null
                    )
                )
            }
        }
    }
}

/*
 * Moves the current playlist to the trash on the server and runs the caller's onTrashed action
 * only on a successful response. TrashPlaylistContinuation binds the ViewModel and that action so
 * the call can be run later.
 */
package app.playlist.ui2

import app.actions.ActionInvoker
import app.onboarding.screens.getCrashlytics
import com.calvazo.android.common_networking.remote.entities.PlaylistTrashSpec

suspend fun PlaylistViewModel.trashPlaylist(onTrashed: ActionInvoker) {
    try {
        // Without a playlistId nothing is sent and onTrashed never runs.
        val playlistId = playlistId ?: return
        val request = PlaylistTrashSpec(
            playlistId = playlistId,
            undoTrash = false,
        )

        val response = playlistService.trashPlaylist(request)
        // An unsuccessful response is ignored; only thrown exceptions reach the catch below.
        if (response.isSuccessful) {
            onTrashed()
        }
    } catch (e: Exception) {
        // Exceptions from the request are recorded to Crashlytics and swallowed, so the caller
        // sees no error and onTrashed is not called.
        getCrashlytics().recordException(e)
    }
}

/** Deletes the playlist, then runs onTrashed (see trashPlaylist). */
class TrashPlaylistContinuation(private val viewModel: PlaylistViewModel, private val onTrashed: ActionInvoker) {
    suspend operator fun invoke() = viewModel.trashPlaylist(onTrashed)
}

/*
 * Renames a playlist on the server and shows the new title on the screen once the response
 * succeeds; on failure the state is left as it was and exceptions are recorded to Crashlytics.
 */
package app.playlist.ui2

import app.onboarding.screens.getCrashlytics
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.common_networking.remote.playlist.PostUpdatePlaylistTitle
import kotlinx.coroutines.flow.update

suspend fun PlaylistViewModel.updatePlaylistTitle(playlist: PlaylistSchema, title: String) {
    try {
        // The current description is sent back unchanged, or empty when it is null, alongside the
        // new name.
        val response = playlistService.setPlaylistTitle(
            PostUpdatePlaylistTitle(
                playlistId = playlist.id,
                name = title,
                description = playlist.description.orEmpty(),
            )
        )

        // Only playlistTitle changes; the playlist object held in the state keeps its old name.
        if (response.isSuccessful) {
            uiState.update { it.copy(playlistTitle = title) }
        }
    } catch (e: Exception) {
        getCrashlytics().recordException(e)
    }
}

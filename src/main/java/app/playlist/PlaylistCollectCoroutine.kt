/*
 * Folds a further page of playlists into the UI state and clears both loading flags.
 */
package app.playlist

import app.layout.flow.JsonConfig
import app.onboarding.screens.mergeById
import com.calvazo.android.common_networking.remote.entities.PlaylistsSchema
import kotlinx.coroutines.flow.update
import retrofit2.Response

// Merges a loaded page into the UI state and marks the playlists that hold the clip
internal suspend fun PlaylistViewModel.addPlaylistToClip(response: Response<PlaylistsSchema>) {
    uiState.update {
        // A missing body counts as an empty page, so no map entries are added. Each new playlist
        // maps to true when any of its clips has the id in clipId, and an id already in the map is
        // overwritten.
        val newData = response.body()?.playlists ?: emptyList()
        it.copy(
            loading = false, loadingMore = false,
            content = mergeById(
                it.content,
                newData, JsonConfig(2)
            ),
            playlistHasClipMap = it.playlistHasClipMap + newData.associate { playlist ->
                playlist.id to playlist.playlistClips.any { clip ->
                    clip.clip.id == clipId
                }
            }
        )
    }
}

/*
 * Applies a playlists network response to PlaylistViewModel's UI state. It clears both loading
 * flags and stores the playlists. It also records, for each playlist, whether that playlist
 * contains the view model's current clip.
 */
package app.playlist

import com.calvazo.android.common_networking.remote.entities.PlaylistsSchema
import kotlinx.coroutines.flow.update
import retrofit2.Response

class PlaylistHasClipLoader(
    private val response: Response<PlaylistsSchema>,
    private val viewModel: PlaylistViewModel
) {

    fun load() {
        viewModel.uiState.update { uiState ->
            val playlists =
                response.body()?.playlists ?: emptyList()
            // A missing body becomes an empty list, so loading still ends while the content and
            // the map both become empty.
            uiState.copy(
                loading = false,
                loadingMore = false,
                content = playlists,
                playlistHasClipMap = playlists.associate { playlist ->
                    val id = playlist.id
                    val contains = playlist.playlistClips.any { it.clip.id == viewModel.clipId }
                    // associate keeps the last entry for a repeated playlist id, so a duplicate id
                    // maps to the later playlist's result.
                    id to contains
                }
            )
        }
    }
}

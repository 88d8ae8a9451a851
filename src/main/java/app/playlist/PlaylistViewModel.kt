/*
 * Holds the playlist screen's state: a MutableStateFlow of PlaylistUiState that starts loading
 * with no content, plus the clip id and sort order that loaders read.
 */
package app.playlist

import androidx.lifecycle.ViewModel
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import kotlinx.coroutines.flow.MutableStateFlow

class PlaylistViewModel(val playlistService: PlaylistService) : ViewModel() {

    var isLoading = false
    @JvmField
    val uiState = MutableStateFlow(
        PlaylistUiState(
            loading = true,
            loadingMore = false,
            content = emptyList(),
            playlistHasClipMap = emptyMap()
        )
    )
    /**
     * PlaylistHasClipLoader compares every playlist clip against this value when it runs, so it
     * should be set before a response is applied.
     */
    var clipId: String? = null
    var sortOrder = 0
}

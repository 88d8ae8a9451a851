package app.playlist

import androidx.lifecycle.ViewModel
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import kotlinx.coroutines.flow.MutableStateFlow

class PlaylistViewModel(private val playlistService: PlaylistService) : ViewModel() {

    private var isLoading = false
    /**
     * Starts loading so the first frame shows progress before any response.
     */
    val uiState = MutableStateFlow(
        PlaylistUiState(
            isLoading = true,
            hasError = false,
            content = emptyList(),
            playlistHasClipMap = emptyMap()
        )
    )
    /**
     * Read by PlaylistHasClipLoader; set it before loading or all flags are false.
     */
    var clipId: String? = null
    private var sortOrder = 0
}

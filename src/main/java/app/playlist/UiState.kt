package app.playlist

import com.calvazo.android.common_networking.remote.entities.PlaylistSchema

/**
 * playlistHasClipMap is keyed by playlist id and tells whether that playlist holds the current
 * clip.
 */
data class PlaylistUiState(
    val loading: Boolean,

    val loadingMore: Boolean,

    val content: List<PlaylistSchema>,

    @JvmField val playlistHasClipMap: Map<String, Boolean>
) {
    /** The names the add-to-playlist picker (PlaylistUiLambda) reads. */
    val isLoading get() = loading
    val items get() = content
    val isLoadingMore get() = loadingMore

    companion object {
        /**
         * copy() for the Java callers: a set bit i of mask keeps field i (loading, loadingMore,
         * content, playlistHasClipMap) as it is in state.
         */
        @JvmStatic
        fun copy(state: PlaylistUiState, loading: Boolean, loadingMore: Boolean, playlistHasClipMap: Map<String, Boolean>?, mask: Int) = state.copy(
            loading = if (mask and 1 != 0) state.loading else loading,
            loadingMore = if (mask and 2 != 0) state.loadingMore else loadingMore,
            playlistHasClipMap = if (mask and 8 != 0 || playlistHasClipMap == null) state.playlistHasClipMap else playlistHasClipMap,
        )
    }
}


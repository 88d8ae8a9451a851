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

    val playlistHasClipMap: Map<String, Boolean>
)

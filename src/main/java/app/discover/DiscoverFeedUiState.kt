/*
 * Immutable state of the discover screen, held in the view model's uiState flow; writers never
 * mutate it and instead swap in copies, for example with playlists appended or one clip's reaction
 * changed.
 */
package app.discover

import com.calvazo.android.common_networking.remote.playlist.LocalDiscoverFeedPlaylist

data class UiState(
    val isLoading: Boolean = false,
    val playLists: List<LocalDiscoverFeedPlaylist> = mutableListOf(),
    val firstPageFetched: Boolean = false,
    val userAvatarUrl: String? = null,
    val userDisplayName: String? = null,
    val selectedSongUrl: String? = null,
    val aiGenSheetIsShowing: Boolean = false,
    val isSongGenerating: Boolean = false,
    val hasNext: Boolean = false
)

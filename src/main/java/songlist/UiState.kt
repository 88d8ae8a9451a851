/*
 * Holds the song list screen's display state as one immutable value. Loading starts true and the
 * counts start at zero. The edited song, avatar, viewing content and v4NotAvailable have no
 * defaults.
 */
package songlist

import app.feed.ViewingContent
import app.model.SongListData

data class UiState(
    val isLoading: Boolean = true,
    val numberOfGeneratingSongs: Int = 0,
    val numberOfReadySongs: Int = 0,
    val isSongBannerShowing: Boolean = false,
    val currentlyEditedSong: SongListData?,
    val deletedSong: SongListData? = null,
    val songIdToOperate: String? = null,
    val userAvatarUrl: String?,
    val isSongGenerating: Boolean = false,
    val viewingContent: ViewingContent,
    val v4NotAvailable: Boolean,
)

package app.feed

import app.model.SongListData

/**
 * Built positionally in MySongsViewModel, so reordering fields breaks that constructor call.
 */
data class UiState(
    val isLoading: Boolean,
    val numberOfGeneratingSongs: Int,
    val numberOfReadySongs: Int,
    val isSongBannerShowing: Boolean,
    val mySongsList: List<SongListData>,
    val deletedSong: SongListData?,
    val snackBarMessage: String,
    val songIdToOperate: String?,
    val userAvatarUrl: String?,
    val isSongGenerating: Boolean,
    val viewingContent: ViewingContent,
) {
    /** What the screen offers to undo: the song just deleted. */
    val event: SongListData? get() = deletedSong

    /** The message the snackbar is to show, if any. */
    val message: String? get() = snackBarMessage.ifEmpty { null }
}

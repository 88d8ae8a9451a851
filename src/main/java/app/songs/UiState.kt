package app.songs

import app.model.SongListData

/**
 * Screen state; an empty snackBarMessage means nothing is waiting to be shown.
 */
data class UiState(
    val loading: Boolean,
    val loadingMore: Boolean,
    val resultsCount: Int?,
    val songResults: List<SongListData>,
    val songIdToOperate: String?,
    val snackBarMessage: String,
    val isSongGenerating: Boolean,
    val deletedSong: SongListData?,
)

/** The library search's state under the name its list uses. */
typealias FeedUiState = UiState

/** The song just deleted, whose undo the screen offers. */
val UiState.actionResult: SongListData? get() = deletedSong
/** The message the snackbar is to show. */
val UiState.message: String get() = snackBarMessage
val UiState.songs: List<SongListData> get() = songResults
/** The song the options sheet is open for. */
val UiState.selectedSongId: String? get() = songIdToOperate

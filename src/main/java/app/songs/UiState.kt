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

package app.playlist.ui

import app.model.SongListData
import com.calvazo.android.common_networking.remote.entities.BaseSearchResult
import com.calvazo.android.common_networking.remote.entities.ResultInner
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum

/**
 * Single snapshot for the search screen; song, user and playlist lists are kept apart so switching
 * category does not discard what was already loaded for the others.
 */
data class UiState(
    val loading: Boolean,
    val loadingMore: Boolean,
    val resultsCount: Int?,
    val songResults: List<SongListData>,
    val userResults: List<ResultInner>,
    val playlistResults: List<ResultInner>,
    val baseSearchResult: BaseSearchResult?,
    val songIdToOperate: String?,
    val snackBarMessage: String,
    val isSongGenerating: Boolean,
    val deletedSong: SongListData?,
    val selectedCategory: SearchTypeEnum,
    val displayingPopular: Boolean,
)

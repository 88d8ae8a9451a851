package app.playlist.ui

import app.model.SongListData
import com.calvazo.android.common_networking.remote.entities.BaseSearchResult
import com.calvazo.android.common_networking.remote.entities.ResultInner
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum

/**
 * Single snapshot for the search screen; song, user and playlist lists are kept apart so switching
 * category does not discard what was already loaded for the others.
 */
data class SearchUiState(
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
) {
    companion object {
        /** copy() as Java callers call it: the state first, then every field, and a mask whose set bits keep the state's. */
        @JvmStatic
        fun copy(state: SearchUiState, loading: Boolean, loadingMore: Boolean, resultsCount: Int?, songResults: List<SongListData>?,
                 userResults: List<ResultInner>?, playlistResults: List<ResultInner>?, baseSearchResult: BaseSearchResult?,
                 songIdToOperate: String?, snackBarMessage: String?, isSongGenerating: Boolean, deletedSong: SongListData?,
                 selectedCategory: SearchTypeEnum?, displayingPopular: Boolean, mask: Int): SearchUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return SearchUiState(
                if (keep(0)) state.loading else loading,
                if (keep(1)) state.loadingMore else loadingMore,
                if (keep(2)) state.resultsCount else resultsCount,
                if (keep(3)) state.songResults else songResults!!,
                if (keep(4)) state.userResults else userResults!!,
                if (keep(5)) state.playlistResults else playlistResults!!,
                if (keep(6)) state.baseSearchResult else baseSearchResult,
                if (keep(7)) state.songIdToOperate else songIdToOperate,
                if (keep(8)) state.snackBarMessage else snackBarMessage!!,
                if (keep(9)) state.isSongGenerating else isSongGenerating,
                if (keep(10)) state.deletedSong else deletedSong,
                if (keep(11)) state.selectedCategory else selectedCategory!!,
                if (keep(12)) state.displayingPopular else displayingPopular,
            )
        }
    }
}

/** The search screen's state under the name its view model gives it. */
typealias UiState = SearchUiState

/** The message the search screen shows once (its snackbar), under the name the clear-message step reads. */
val SearchUiState.searchTerm: String get() = snackBarMessage

/** copy() of that message under the same name ([searchTerm] alone; the second parameter only tells it from the other). */
@JvmName("copySearchTerm")
fun SearchUiState.copy(searchTerm: String, unused: Unit = Unit): SearchUiState = copy(snackBarMessage = searchTerm)

/** The song results, under the name the song edit steps use. */
val SearchUiState.songs: List<SongListData> get() = songResults

/** copy() of the song results and the deleted song, and of the message, under the names the song edit steps use. */
@JvmName("copySongs")
fun SearchUiState.copy(songs: List<SongListData> = songResults, lastDeletedSong: SongListData? = deletedSong): SearchUiState =
    copy(songResults = songs, deletedSong = lastDeletedSong)

@JvmName("copyMessage")
fun SearchUiState.copy(message: String): SearchUiState = copy(snackBarMessage = message)

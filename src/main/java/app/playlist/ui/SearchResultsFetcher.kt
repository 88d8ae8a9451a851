/*
 * Applies one search response to the view model's state. A fetcher is created for each request. On
 * `emit`, it first stores `totalHits` and the exhausted flag on the view model, which `search`
 * checks before asking for another page. It then rebuilds the lists in `uiState` in a single
 * update.
 */
package app.playlist.ui

import app.model.SongListData
import app.ui.components.formatCompactCount
import util.toDate
import com.calvazo.android.common_networking.remote.entities.SearchQuerySchema
import com.calvazo.android.common_networking.remote.entities.SearchResult
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum
import kotlinx.coroutines.flow.update
import retrofit2.Response
import constants.ReactionType
import java.util.Date

/**
 * Bound to a single request: `schema` gives the category and starting offset, `append` decides
 * whether lists grow or are replaced, and `term` sets `displayingPopular`.
 */
class SearchResultsFetcher(
    private val viewModel: SearchViewModel,
    private val schema: SearchQuerySchema,
    private val append: Boolean,
    private val term: String,
) {

    /**
     * Runs for each response of the request's flow. A null body or missing base entry leaves
     * `totalHits` null and `returned` zero, so appended lists stay unchanged and replaced ones
     * become empty.
     */
    suspend fun emit(value: Response<SearchResult>) {
        val searchResult = value.body()
        val base = searchResult?.result?.get("")
        viewModel.totalHits = base?.totalHits
        // Example: `fromIndex` 20, 20 returned and `totalHits` 45 gives 40, which is below 45, so
        // paging stays open. A next page from 40 returning 5 reaches 45 and closes it.
        val returned = base?.result?.size ?: 0
        // Marks paging finished once the request's offset plus this response reach totalHits, and
        // open again for a new search. A null totalHits counts as zero, so any response, even an
        // empty one, sets exhausted.
        viewModel.exhausted = (schema.fromIndex ?: 0) + returned >= (viewModel.totalHits ?: 0)

        val results = base?.result ?: emptyList()
        // an empty term means the popular results are shown
        val showingPopular = term.isEmpty()
        // `update` may rerun this lambda if `uiState` changes concurrently, so the lambda only
        // derives the new state from `state`.
        viewModel.uiState.update { state ->
            var newSongResults = state.songResults
            var newUserResults = state.userResults
            var newPlaylistResults = state.playlistResults
            // Only the list for the request's category changes. Any other category leaves all
            // three lists as they are, while the flags and count below are still set.
            when (schema.searchType) {
                SearchTypeEnum.PublicSong -> {
                    // Missing fields become empty text, the current time or false. Play and upvote
                    // counts are passed formatted, and the raw comment and upvote counts are
                    // passed as well.
                    val converted = results.map { song ->
                        SongListData(
                            song.id ?: "",
                            song.createdAt?.toDate() ?: Date(),
                            song.status ?: "",
                            song.imageUrl ?: "",
                            song.audioUrl ?: "",
                            song.userHandle ?: "",
                            song.userId ?: "",
                            song.handle ?: "",
                            song.userAvatarImageUrl ?: "",
                            song.title,
                            song.metadata?.tags ?: "no tags",
                            song.playCount?.formatCompactCount() ?: "",
                            song.upvoteCount?.formatCompactCount() ?: "",
                            song.isPublic ?: false,
                            song.majorModelVersion == "v4",
                            ReactionType.NOTHING,
                            null,
                            null,
                            song.commentCount,
                            song.upvoteCount
                        )
                    }
                    // Appending adds this page after the existing songs; a fresh search replaces
                    // them.
                    newSongResults = if (append) newSongResults + converted else converted
                }
                SearchTypeEnum.User -> {
                    newUserResults = if (append) newUserResults + results else results
                }
                SearchTypeEnum.Playlist -> {
                    newPlaylistResults = if (append) newPlaylistResults + results else results
                }
                else -> {}
            }
            // Clears both loading flags, whichever one started the request. `resultsCount` is null
            // when the response has no `totalHits`.
            state.copy(
                loading = false,
                loadingMore = false,
                resultsCount = base?.totalHits,
                songResults = newSongResults,
                userResults = newUserResults,
                playlistResults = newPlaylistResults,
                baseSearchResult = base,
                displayingPopular = showingPopular
            )
        }
    }
}

package app.playlist.ui

import actions.ActionHolder
import app.playback.MediaManager
import app.playback.SongGenerationStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.entities.SearchQuerySchema
import com.calvazo.android.common_networking.remote.entities.SearchRankingEnum
import com.calvazo.android.common_networking.remote.entities.SearchRequest
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum
import com.calvazo.android.common_networking.remote.feed.FeedService
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.search.SearchService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.model.SongListData

class SearchViewModel(
    val searchService: SearchService,
    @JvmField val feedService: FeedService,
    val genService: GenService,
    val mediaManager: MediaManager,
    @JvmField val songGenerationStateManager: SongGenerationStore
) : ViewModel() {

    /**
     * Written by SearchResultsFetcher; exhausted blocks further append requests.
     */
    var totalHits: Int? = null
    var exhausted = false

    /** The request of the latest search or page load, if one is still running. */
    private var searchJob: Job? = null

    val termFlow = MutableStateFlow<String?>(null)

    /**
     * Each load-more call continues the current term from the current list size; a null term
     * searches with the empty term.
     */
    val loader = ActionHolder(viewModelScope) {
        search(termFlow.value.orEmpty(), append = true)
    }

    @JvmField val uiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            loading = false,
            loadingMore = false,
            resultsCount = null,
            songResults = emptyList(),
            userResults = emptyList(),
            playlistResults = emptyList(),
            baseSearchResult = null,
            songIdToOperate = null,
            snackBarMessage = "",
            isSongGenerating = false,
            deletedSong = null,
            selectedCategory = SearchTypeEnum.PublicSong,
            displayingPopular = true
        )
    )

    init {
        songGenerationStateManager.state
            .onEach { isGenerating -> uiState.update { it.copy(isSongGenerating = isGenerating.isGenerating()) } }
            .catch { }
            .launchIn(viewModelScope)

        // Waits for 500 ms of no typing before searching; the initial null is filtered out so it
        // does not trigger a search.
        termFlow
            .debounce(500L)
            .filterNotNull()
            .onEach { search(it) }
            .launchIn(viewModelScope)

        // Empty term loads the popular results shown before any typing.
        search("")
    }

    /**
     * append=false starts from offset 0 and replaces the list; append=true continues after the
     * rows already held for the selected category.
     */
    fun search(term: String, append: Boolean = false) {
        // cancel over-requesting if everything is already retrieved
        if (append && exhausted) return

        searchJob?.cancel()
        // Sets a flag before the request; emit or catch clears it.
        uiState.update { state ->
            if (append) state.copy(loadingMore = true) else state.copy(loading = true, loadingMore = false)
        }

        // Offset equals rows already loaded, e.g. 40 songs held gives offset 40 for the next 20.
        val filtersOffset = when {
            append && uiState.value.selectedCategory == SearchTypeEnum.PublicSong ->
                uiState.value.songResults.size
            append && uiState.value.selectedCategory == SearchTypeEnum.User ->
                uiState.value.userResults.size
            append && uiState.value.selectedCategory == SearchTypeEnum.Playlist ->
                uiState.value.playlistResults.size
            else -> 0
        }

        val schema = SearchQuerySchema(
            searchType = uiState.value.selectedCategory,
            term = term,
            rankBy = SearchRankingEnum.most_relevant,
            fromIndex = filtersOffset,
            propertySize = 20
        )

        val request = SearchRequest(listOf(schema))

        // Each call cancels the request before it, so a late response cannot land in the new
        // query's lists. On error the flags are cleared and the lists stay as they were.
        searchJob = searchService.postSearch(request)
            .onEach(SearchResultsFetcher(this, schema, append, term)::emit)
            .catch { uiState.update { it.copy(loading = false, loadingMore = false) } }
            .launchIn(viewModelScope)
    }

    // selects searchtypeenum
    fun selectCategory(category: SearchTypeEnum) = uiState.update { it.copy(selectedCategory = category) }

    /** The song service under the name the undo step uses. */
    val songs: GenService get() = genService

    /** The player under the names the song rows and edit steps use. */
    val playbackController: MediaManager get() = mediaManager
    val clearState: MediaManager get() = mediaManager

    /** Empties the search field; the popular songs show again. */
    fun clearSearchQuery() {
        termFlow.value = ""
    }

    /** Asks for the next page of the current results. */
    fun loadMore() {
        loader.notifyChanged()
    }

    /** Lets go of the song the options sheet was opened for. */
    fun reset() {
        uiState.update { it.copy(songIdToOperate = null) }
    }

    /** Puts a song taken out of the trash back among the song results. */
    fun restoreSong(song: SongListData) {
        uiState.update { it.copy(songResults = (listOf(song) + it.songResults).sortedByDescending { s -> s.createdAt }, deletedSong = null) }
    }

    companion object {
        /** search(term) as Java callers call it, with the mask of its default parameter (bit 1: append). */
        @JvmStatic
        fun search(viewModel: SearchViewModel, term: String, mask: Int) = viewModel.search(term)
    }
}

package app.songs

import actions.ActionHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.SongListData
import app.playback.MediaManager
import app.playback.SongGenerationStore
import app.ui.components.formatCompactCount
import com.calvazo.android.common_networking.remote.entities.ResultInner
import com.calvazo.android.common_networking.remote.entities.SearchQuerySchema
import com.calvazo.android.common_networking.remote.entities.SearchRankingEnum
import com.calvazo.android.common_networking.remote.entities.SearchRequest
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum
import com.calvazo.android.common_networking.remote.feed.FeedService
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.search.SearchService
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import util.toDate
import java.util.Date

/**
 * Searches the user's own songs by the typed query: newest first, 20 at a time, more when the list
 * reaches its end; rename, delete with undo and play act on the results.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(FlowPreview::class)
class OfflineViewModel(
    val searchService: SearchService,
    val feedService: FeedService,
    @JvmField val api: GenService,
    @JvmField val playbackController: MediaManager,
    songGenerationStateManager: SongGenerationStore,
) : ViewModel() {
    /**
     * Starts idle with no results and an empty query.
     */
    @JvmField
    val uiState = MutableStateFlow(UiState(false, false, null, emptyList(), null, "", false, null))

    /** The text in the search field. */
    @JvmField
    val query = MutableStateFlow("")

    /** Set once a page came back with every remaining hit, so no more pages are asked for. */
    private var exhausted = false

    /** The request of the latest search or page load, if one is still running. */
    private var searchJob: Job? = null

    /** Runs the current search again, e.g. once a song finished generating. */
    @JvmField
    val changeNotifier = ActionHolder(viewModelScope) { search(query.value) }

    /**
     * Both collections run in viewModelScope and stop when the view model is cleared.
     */
    init {
        // Each change in generation state passes through StateUpdater.
        songGenerationStateManager.state
            .onEach(StateUpdater(this, null) as suspend (Any?) -> Unit)
            .catch { }
            .launchIn(viewModelScope)
        // Only a query that stays unchanged for 500 ms is passed on. Typing "abc" quickly gives
        // one call, 500 ms after the "c".
        query
            .debounce(500L)
            .onEach(LogMessage(this, null) as suspend (Any?) -> Unit)
            .catch { }
            .launchIn(viewModelScope)
    }

    /** The screen's state under the names the library search's screen and steps use. */
    val state: MutableStateFlow<UiState> get() = uiState
    /**
     * Same object as uiState and state, so a write through any name shows in all three.
     */
    val stateFlow: MutableStateFlow<UiState> get() = uiState

    /**
     * append = false starts over from index 0; append = true asks for the page after the results
     * already shown.
     */
    fun search(term: String, append: Boolean = false) {
        // Once the last page has arrived, further end-of-list calls do nothing. A fresh search
        // always runs.
        if (append && exhausted) return
        // Without this, a slower earlier request could answer after this one and overwrite its
        // results.
        searchJob?.cancel()
        // A fresh search keeps the old results on screen until the response replaces them.
        uiState.update { if (append) it.copy(loadingMore = true) else it.copy(loading = true, loadingMore = false) }
        // With 40 results shown, an append asks from index 40, for up to 20 more.
        val schema = SearchQuerySchema(
            searchType = SearchTypeEnum.LibrarySong,
            term = term,
            rankBy = SearchRankingEnum.most_relevant,
            fromIndex = if (append) uiState.value.songResults.size else 0,
            propertySize = 20,
        )
        // The job is kept so the next call can cancel it.
        searchJob = searchService.postSearch(SearchRequest(listOf(schema)))
            .onEach { response ->
                val base = response.body()?.result?.get("")
                // A missing body or result entry gives an empty page and 0 hits, which counts as
                // exhausted.
                val page = base?.result.orEmpty()
                // Example: fromIndex 20, page of 15, totalHits 35 gives 35 >= 35, so no further
                // page is requested.
                exhausted = (schema.fromIndex ?: 0) + page.size >= (base?.totalHits ?: 0)
                // Each page is mapped before the state update, so the update block stays short.
                val songs = page.map { it.toSong() }
                // Appended pages join the shown results, and the whole list is sorted again. A
                // fresh search replaces the list.
                uiState.update { state ->
                    state.copy(
                        loading = false,
                        loadingMore = false,
                        resultsCount = base?.totalHits,
                        songResults = ((if (append) state.songResults + songs else songs)).sortedWith(DescendingByValue()),
                    )
                }
            }
            .catch { uiState.update { it.copy(loading = false, loadingMore = false) } }
            .launchIn(viewModelScope)
    }

    /**
     * Missing fields become empty text, false or null. A missing createdAt becomes the current
     * time. The v4 flag is true only for exactly "v4".
     */
    private fun ResultInner.toSong() = SongListData(
        id ?: "",
        createdAt?.toDate() ?: Date(),
        status ?: "",
        imageLargeUrl ?: imageUrl ?: "",
        audioUrl ?: "",
        displayName ?: "",
        userId ?: "",
        handle ?: "",
        avatarImageUrl ?: "",
        title,
        metadata?.tags,
        playCount?.formatCompactCount() ?: "",
        upvoteCount?.formatCompactCount() ?: "",
        isPublic ?: false,
        majorModelVersion == "v4",
        null,
        metadata?.prompt,
        metadata?.gptDescriptionPrompt,
        commentCount,
        upvoteCount,
    )

    /**
     * log picks between next page and fresh search.
     */
    companion object {
        /**
         * The search calls of the screen's effects: mask 2 asks for the next page of the query (the
         * list reached its end), any other mask searches the query afresh.
         */
        @JvmStatic
        fun log(viewModel: OfflineViewModel, message: String, mask: Int) {
            // Only mask 2 appends. Every other value, 0 included, starts the query over.
            viewModel.search(message, append = mask == 2)
        }
    }
}

package app.feed

import retrofit2.Response
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.feed.FeedService
import com.calvazo.android.common_networking.remote.feed.GetFeedV2ResponseEntity
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import common.mergeBy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import app.model.SongListData
import com.calvazo.android.common_networking.remote.entities.ClipMetadataSpec
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import loading.DataLoader
import mapping.toSongItem
import app.playback.MediaManager
import app.playback.MediaMetadataManager
import app.playback.SongGenerationStore
import coroutine.state.SessionConfigRepository

class MySongsViewModel(
    @JvmField val feedService: FeedService,
    @JvmField val playlistService: PlaylistService,
    @JvmField val mediaManager: MediaManager,
    @JvmField val genService: GenService,
    userSessionManager: SessionConfigRepository,
    @JvmField val songGenerationStateManager: SongGenerationStore,
    mediaMetadataManager: MediaMetadataManager,
) : ViewModel() {

    /**
     * page and both filters are read at call time by loadFeed, so changes apply only to the next
     * load.
     */
    var page = 0
    @JvmField var isPublicFilter: Boolean? = null
    @JvmField var isLikedFilter: Boolean? = null

    @JvmField val songsLoader: DataLoader
    @JvmField val uiState: MutableStateFlow<UiState>

    init {
        // Kept only locally; its collection is launched in viewModelScope, which keeps it running
        // for the ViewModel's lifetime.
        val initialLoader = DataLoader(viewModelScope, FeedSource(this, 0))
        songsLoader = DataLoader(viewModelScope, FeedSource(this, 1))
        // Starts in MySongs with isLoading true; the flag clears only on a successful result for
        // the matching view.
        uiState = MutableStateFlow(
            UiState(true, 0, 0, false, emptyList(), null, "", null, null, false, ViewingContent.MySongs)
        )

        // Each flow is collected in viewModelScope and stopped when the ViewModel is cleared;
        // catch ends that collection quietly on error.
        initialLoader.results
            .onEach(FeedRefresher(this, null) as suspend (Any?) -> Unit)
            .catch { ExceptionLogger(this@MySongsViewModel, it) }
            .launchIn(viewModelScope)
        initialLoader.load()

        songsLoader.results
            .onEach { SyncClipStatuses(it as Response<GetFeedV2ResponseEntity>?, this@MySongsViewModel); onFeedLoaded(this@MySongsViewModel, it as Response<GetFeedV2ResponseEntity>?) }
            .catch { ExceptionLogger(this@MySongsViewModel, it) }
            .launchIn(viewModelScope)
        songsLoader.load()

        userSessionManager.userState.asStateFlow()
            .onEach(AvatarUrlUpdater(this, null) as suspend (Any?) -> Unit)
            .catch { ExceptionLogger(this@MySongsViewModel, it) }
            .launchIn(viewModelScope)

        songGenerationStateManager.state.asStateFlow()
            .onEach(PagingStateUpdater(this, null) as suspend (Any?) -> Unit)
            .catch { ExceptionLogger(this@MySongsViewModel, it) }
            .launchIn(viewModelScope)

        mediaMetadataManager.songSearchEvents.asSharedFlow()
            .onEach { UpdateClipVisibility(it, this@MySongsViewModel) }
            .catch { ExceptionLogger(this@MySongsViewModel, it) }
            .launchIn(viewModelScope)

        mediaMetadataManager.itemFlagFlow.asSharedFlow()
            .onEach { UpdateClipSelection(it, this@MySongsViewModel) }
            .catch { ExceptionLogger(this@MySongsViewModel, it) }
            .launchIn(viewModelScope)
    }

    fun handleFeedResult(result: Response<GetFeedV2ResponseEntity>) {
        if (result.raw().isSuccessful) {
            // A feed result arriving after the user switched away from MySongs is ignored so it
            // cannot mix into another list.
            if (uiState.value.viewingContent == ViewingContent.MySongs) {
                // Sorted newest first before merging, then sorted again after merging because
                // merged earlier items may be out of order.
                val songs = result.body()?.clips
                    ?.sortedByDescending { it.createdAt }
                    ?.map { clip -> clip.toSongItem() }
                    .orEmpty()
                uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        mySongsList = state.mySongsList.mergeBy(songs) { song -> song.id }
                            .sortedByDescending { it.createdAt },
                    )
                }
            }
        }
    }

    fun loadFeed() {
        // Each call launches a new collection, so repeated calls can run concurrently and results
        // merge in arrival order.
        feedService.getFeedV2(page, isPublic = isPublicFilter, isLiked = isLikedFilter)
            .onEach { handleFeedResult(it) }
            .catch { e -> uiState.update { it.copy(isLoading = false, snackBarMessage = e.message ?: e.toString()) } }
            .launchIn(viewModelScope)
    }

    /** Switches between my songs and liked songs, starting again from the first page. */
    fun showTab(content: ViewingContent) {
        page = 0
        uiState.update { it.copy(viewingContent = content, mySongsList = emptyList(), isLoading = true) }
        if (content == ViewingContent.MySongs) {
            loadFeed()
        } else {
            playlistService.getPlaylistByIdFlow("liked", 0)
                .map(MySongsPlaylistMapper(this))
                .catch(FlowErrorHandler(this, 7))
                .launchIn(viewModelScope)
        }
    }

    /** Moves a song to the trash; once the server agrees it leaves the list, and undo can bring it back. */
    fun deleteSong(song: SongListData) {
        genService.trashGen(TrashSpec(listOf(song.id), true))
            .onEach { if (it.isSuccessful) SongUpdateHandler(this, 1).invoke(song) }
            .catch(FlowErrorHandler(this, 8))
            .launchIn(viewModelScope)
    }

    /** Takes the last deleted song back out of the trash and into the list. */
    fun undoDelete() {
        val song = uiState.value.deletedSong ?: return
        genService.trashGen(TrashSpec(listOf(song.id), false))
            .onEach(FilterStateUpdater(this, song, null) as suspend (Any?) -> Unit)
            .catch(FlowErrorHandler(this, 8))
            .launchIn(viewModelScope)
    }

    /** Renames a song; the server's title goes into the list and the queue, its refusal into the snackbar. */
    fun renameSong(song: SongListData, title: String) {
        genService.setMetadata(song.id, ClipMetadataSpec(title))
            .onEach { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    if (body.errorType == null) SongUpdateHandler(this, 0).invoke(song.copy(title = body.title))
                    else SongUpdateHandler(this, 2).invoke(body.moderationErrorMessage ?: body.errorType)
                }
            }
            .catch(FlowErrorHandler(this, 8))
            .launchIn(viewModelScope)
    }

    /** The sort sheet's option labels as the screen shows them, in its order: all songs, private, public, liked. */
    @JvmField var sortLabels: List<String> = emptyList()

    /** The list scrolled away from its top (true) or back to it: the banner of a song being made shows only at the top. */
    fun onListScrolled(isScrolled: Boolean) {
        uiState.update { it.copy(isSongBannerShowing = !isScrolled) }
    }

    /** The offer to undo a deletion was shown; [undo] when the user took it, else the deletion stands. */
    fun onEventShown(undo: Boolean = false) {
        if (undo) undoDelete() else uiState.update { it.copy(deletedSong = null) }
    }

    /** The snackbar message was shown. */
    fun onMessageShown() {
        uiState.update { it.copy(snackBarMessage = "") }
    }

    /** The sort sheet's pick: which of the user's songs the list holds, loaded again from the first page. */
    fun onSortSelected(option: String) {
        val (isPublic, isLiked) = when (sortLabels.indexOf(option)) {
            1 -> false to null
            2 -> true to null
            3 -> null to true
            else -> null to null
        }
        isPublicFilter = isPublic
        isLikedFilter = isLiked
        page = 0
        uiState.update { it.copy(mySongsList = emptyList(), isLoading = true) }
        loadFeed()
    }

    companion object {
        /** A feed answer: the songs it holds join the list. */
        @JvmStatic
        fun onFeedLoaded(viewModel: MySongsViewModel, response: Response<GetFeedV2ResponseEntity>?) {
            if (response != null) {
                viewModel.handleFeedResult(response)
            }
        }
    }
}

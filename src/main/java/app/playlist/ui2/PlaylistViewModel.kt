/*
 * Holds the playlist screen's state in one MutableStateFlow and keeps it filled from server and
 * player streams. At construction it reads playlistId and searchId from the navigation route. It
 * then starts one of two loads, a playlist fetch or a tag-song search, each mapped into state by
 * an updater object with errors sent to a logger. It also follows the media flag flow and the user
 * session. All collections run in viewModelScope, so they stop when the ViewModel is cleared, and
 * the extensions such as removeSong, trashPlaylist and updatePlaylistTitle change the same
 * uiState.
 */
package app.playlist.ui2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import constants.MediaType
import app.model.LocalClipData
import app.playback.MediaManager
import app.playback.MediaMetadataManager
import app.usage.UsageGate
import com.calvazo.android.common_networking.remote.entities.IncrementPlaylistPlayCountSpec
import com.calvazo.android.common_networking.remote.entities.SearchQuerySchema
import com.calvazo.android.common_networking.remote.entities.SearchRankingEnum
import com.calvazo.android.common_networking.remote.entities.SearchRequest
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.common_networking.remote.playlist_reaction.PlaylistReactionService
import com.calvazo.android.common_networking.remote.search.SearchService
import com.calvazo.android.ui.screens.navigation.NavDestination
import coroutine.state.SessionConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The services are public vals because the extension functions on this class call them directly;
 * parameters without val can only be reached during construction.
 */
class PlaylistViewModel(
    savedStateHandle: SavedStateHandle,
    val playlistService: PlaylistService,
    val playlistReactionService: PlaylistReactionService,
    val searchService: SearchService,
    appReviewManager: UsageGate,
    val genService: GenService,
    mediaMetadataManager: MediaMetadataManager,
    val mediaManager: MediaManager,
    userSessionManager: SessionConfigRepository,
) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(
        PlaylistUiState(
            loading = true,
            imageUrl = null,
            playlistTitle = null,
            userDisplayName = null,
            userHandle = null,
            userAvatarUrl = null,
            viewerId = null,
            isPublic = false,
            songListData = emptyList(),
            songIdToOperate = null,
            playlist = null,
            snackBarMessage = null,
            deletedSong = null,
        )
    )

    /**
     * Property initializers and init run in declaration order, so both ids must stay above init or
     * it would read them as null.
     */
    val playlistId = savedStateHandle.toRoute<NavDestination.HomeNav.PlaylistScreenDestination>().playlistId
    val searchId = savedStateHandle.toRoute<NavDestination.HomeNav.PlaylistScreenDestination>().searchId

    /**
     * At most one load starts: a playlistId wins over a searchId, and with neither no load is
     * started here.
     */
    init {
        if (playlistId != null) {
            playlistService.getPlaylistByIdFlow(playlistId = playlistId)
                .mapLatest(PlaylistStateUpdater(this))
                .catch(CoroutineExceptionLogger(this))
                .launchIn(viewModelScope)
        } else if (searchId != null) {
            // Without a playlist the route's searchId is searched as a tag-song name, with the
            // search type's own value as term, ranked most relevant from the first result.
            searchService.postSearch(
                searchRequest = SearchRequest(
                    searchQueries = listOf(
                        SearchQuerySchema(
                            searchType = SearchTypeEnum.TagSong,
                            term = SearchTypeEnum.TagSong.value,
                            rankBy = SearchRankingEnum.most_relevant,
                            name = searchId,
                            fromIndex = 0,
                        )
                    )
                )
            )
                .mapLatest(TagSearchStateUpdater(this))
                .catch(CoroutineExceptionLogger(this))
                .launchIn(viewModelScope)
        }

        // mapLatest cancels an unfinished ClipReactionToggler call when a newer flag value
        // arrives, so only the latest value is applied in full.
        mediaMetadataManager.itemFlagFlow
            .mapLatest(ClipReactionToggler(this))
            .catch(CoroutineExceptionLogger(this))
            .launchIn(viewModelScope)

        // Unlike the mapLatest calls above, onEach lets each session value finish before the next
        // one is handled.
        userSessionManager.userState
            .onEach(UserStateUpdater(this, null) as suspend (Any?) -> Unit)
            .catch(CoroutineExceptionLogger(this))
            .launchIn(viewModelScope)
    }

    /** The player, as the liked playlist's empty state reads it. */
    val likedState get() = mediaManager

    /** Replaces the screen state with what [reducer] makes of the current one. */
    fun updateState(reducer: PlaylistUiState.() -> PlaylistUiState) {
        // MutableStateFlow.update retries the reducer when another writer changed the state in
        // between, so reducer may run more than once and should only build a new state from the
        // one given.
        uiState.update { it.reducer() }
    }

    fun incrementPlayCount(clipId: String) {
        // The request flow is cold: launchIn is what sends it, and a failure is logged without
        // touching the state.
        playlistReactionService.playlistReactionApiIncrementPlayCount(
            playlistId.orEmpty(),
            IncrementPlaylistPlayCountSpec(clipId = clipId),
        )
            .catch(CoroutineExceptionLogger(this))
            .launchIn(viewModelScope)
    }

    fun playClip(clipId: String) {
        // The state is read once, so the queue and the chosen clip come from the same song list
        // even if the state changes during the call.
        val ctx = uiState.value

        // Every row is queued as audio in the list's current order, carrying its title, artist,
        // image, reaction and counts over.
        val songList = ctx.songListData.map {
            LocalClipData(
                clipId = it.id,
                mediaType = MediaType.AUDIO,
                mediaUrl = it.mediaUrl,
                artistName = it.artistName,
                artistUserId = it.artistUserId,
                handle = it.handle,
                artistAvatarUrl = it.artistAvatarUrl,
                nowPlayingTitle = it.title,
                albumImageUrl = it.displayImageUrl,
                isPublic = it.isPublic,
                reaction = it.reaction,
                prompt = it.prompt,
                gptPrompt = it.gptPrompt,
                tags = it.tags,
                status = it.status,
                commentCount = it.commentCount,
                upvoteCount = it.upvoteCount,
            )
        }

        // Throws NoSuchElementException when clipId is not in the current list, for example after
        // that song was removed.
        val clip = songList.first { it.clipId == clipId }

        // The whole list goes to the player with the tapped clip: tapping the third of five songs
        // passes all five and the third.
        mediaManager.playSongList(songList, clip)
    }
}

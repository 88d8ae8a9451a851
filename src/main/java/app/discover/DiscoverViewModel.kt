/*
 * Holds discover screen state in a single MutableStateFlow and keeps it in step with four sources
 * started at construction: the user session, song generation state, song search events and one
 * discover feed request. Each emitted value goes to a handler object built with this view model,
 * and failures from every source go to handleAppException.
 */
package app.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsManager
import app.playback.MediaManager
import app.playback.MediaMetadataManager
import app.playback.SongGenerationStore
import com.calvazo.android.common_networking.remote.discover.DiscoverService
import com.calvazo.android.common_networking.remote.entities.PostDiscoverRequest
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.common_networking.remote.trending.TrendingService
import coroutine.state.SessionConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

/**
 * The session, generation and metadata managers are not kept as fields, so their flows are reached
 * only through the collectors launched in init.
 */
class DiscoverViewModel(playlistService: PlaylistService, trendingService: TrendingService, discoverService: DiscoverService, analyticsManager: AnalyticsManager, userSessionManager: SessionConfigRepository, mediaManager: MediaManager, songGenerationStateManager: SongGenerationStore, mediaMetadataManager: MediaMetadataManager): ViewModel() {
    private var pageNumber: Int = 1;
    private val playlistService = playlistService;
    private val trendingService = trendingService;
    private val discoverService = discoverService;
    val mediaManager = mediaManager;
    /**
     * Starts with isLoading true, so the screen shows loading until the feed handler or a feed
     * request error clears it. isSongGenerating is read once from the store's current value at
     * construction. A loader failure reaches only the second catch in init, which does not reset
     * isLoading.
     */
    val uiState = MutableStateFlow(UiState(isLoading = true, playLists = emptyList(), hasNext = false, userDisplayName = null, userAvatarUrl = null, isSongGenerating = songGenerationStateManager.state.value.isGenerating()));
    /**
     * Each source uses flatMapLatest, so a new emission cancels work still running for the
     * previous one. The feed request asks for 10 items for "mobile"; request errors clear isLoading,
     * go to handleAppException and end that flow before the loader runs; loader errors go there too. All
     * collection stops when viewModelScope is cancelled.
     */
    init {viewModelScope.also { scope -> userSessionManager.userState.asStateFlow().mapLatest(MviReducer(this@DiscoverViewModel)).catch { handleAppException(viewModel = this@DiscoverViewModel, t = it) }.launchIn(scope = scope); songGenerationStateManager.state.asStateFlow().mapLatest(JwtContinuation(this@DiscoverViewModel)).catch { handleAppException(viewModel = this@DiscoverViewModel, t = it) }.launchIn(scope = scope); mediaMetadataManager.songSearchEvents.asSharedFlow().mapLatest(PlaylistReactionUpdateCoroutine(this@DiscoverViewModel)).catch { handleAppException(viewModel = this@DiscoverViewModel, t = it) }.launchIn(scope = scope); discoverService.discoverApiDiscoverFeed(PostDiscoverRequest(0, 10, 0, "mobile")).catch { uiState.update { state -> state.copy(isLoading = false) }; handleAppException(viewModel = this@DiscoverViewModel, t = it) }.mapLatest(DiscoverFeedLoadCoroutine(this@DiscoverViewModel)).catch { handleAppException(viewModel = this@DiscoverViewModel, t = it) }.launchIn(scope = scope); }
    }
}

/*
 * Holds the home screen's state: a UI state flow with the selected tab, playback and dialog
 * fields, plus flows for one-off events, library data and a pending profile id. On construction it
 * starts collectors in viewModelScope over the media manager's state, deep links, the user session
 * (twice), a preference flag combined with subscription state, and alerts. Each of these pipelines
 * has its own handler and its own error handler, which is told apart by an index. Tab clicks only
 * update the UI state, pause and resume only set the player's play-when-ready flag, and loaded
 * playlists or clips go to playback actions.
 */
package app.home

import actions.ActionHolder
import app.notifications.NotificationsStore
import analytics.AnalyticsManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.BillingSubscriptionChecker
import com.calvazo.android.ui.screens.navigation.NavDestination
import deeplink.DeferredDeepLinkManager
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.playback.MediaManager
import app.prefs.PrefsDataStoreManager
import app.prefs.PrefsRepository
import app.prefs.PrefsReadAction
import coroutine.state.SessionConfigRepository
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import com.calvazo.android.common_networking.remote.session.User
import mapping.toLocalClipData
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class HomeViewModel(
    @JvmField val mediaManager: MediaManager,
    val userSessionManager: SessionConfigRepository,
    billingManager: BillingSubscriptionChecker,
    val deferredDeepLinkManager: DeferredDeepLinkManager,
    val prefsDataStoreManager: PrefsDataStoreManager,
    val alertsRepo: NotificationsStore,
    val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Has no replay, so an event emitted while nothing collects it is dropped;
     * ObserveStreamsSuspend collects it.
     */
    @JvmField val eventFlow: MutableSharedFlow<Any?>
    /**
     * Starts at null and is collected by CollectLibrarySuspend.
     */
    @JvmField val libraryState: MutableStateFlow<Any?>
    /**
     * Holds a profile id waiting for navigation; ProfileNavCollector navigates once the id is not
     * null and then sets it back to null.
     */
    @JvmField val profileIdState: MutableStateFlow<String?>
    @JvmField val uiState: MutableStateFlow<HomeUiState>

    init {
        // This holder is created before the fields, but its events are launched only after uiState
        // has been set.
        val imageLoadTimer = ActionHolder(30_000L, viewModelScope, HomeViewModelAction(this, 8))
        eventFlow = MutableSharedFlow()
        ArrayList<Any?>()
        libraryState = MutableStateFlow(null)
        profileIdState = MutableStateFlow(null)
        // The starting state selects Explore for both the tab and the top bar, with nothing
        // playing, no dialog and no unread alerts.
        uiState = MutableStateFlow(
            HomeUiState(
                myUserAvatarUrl = null,
                startedPlayingMusic = false,
                albumImageUrl = "",
                isPlaying = false,
                nowPlayingTitle = "",
                artistName = "",
                selectedTabDestination = NavDestination.HomeNav.ExploreScreenDestination,
                topBarDisplay = NavDestination.HomeNav.ExploreScreenDestination,
                showingV4Dialog = false,
                v4DialogType = V4DialogType.None,
                hasUnreadNotifications = false
            )
        )

        imageLoadTimer.events.launchIn(viewModelScope)

        // Each source stream gets its own handler and its own error handler
        (mediaManager as MediaManager).state.asStateFlow()
            .onEach(HomeViewModelStartedPlaying(this, null))
            .catch(HomeViewModelFlowError(this, null, 2))
            .launchIn(viewModelScope)
        deferredDeepLinkManager.deepLinkState.asStateFlow()
            .onEach(HomeViewModelDeepLink(this, null))
            .catch(HomeViewModelFlowError(this, null, 3))
            .launchIn(viewModelScope)
        // The session is observed by two separate pipelines. Because catch ends only its own flow,
        // a failure in one leaves the other running.
        userSessionManager.userState.asStateFlow()
            .onEach(SyncAvatarUrlCoroutine(this, null) as suspend (User?) -> Unit)
            .catch(HomeViewModelFlowError(this, null, 4))
            .launchIn(viewModelScope)
        userSessionManager.userState.asStateFlow()
            .onEach(UpdateAvatarUrlCoroutine(this, null) as suspend (User?) -> Unit)
            .catch(HomeViewModelFlowError(this, null, 5))
            .launchIn(viewModelScope)
        val prefs = prefsDataStoreManager as PrefsRepository
        // combine emits nothing until both the preference and the subscription state have given a
        // value. After that it emits on every change of either one, pairing their latest values
        // for the billing handler.
        combine(
            PrefsReadAction<Boolean>(prefs.prefsDataStore.data, prefs, 0),
            billingManager.subscriptionState.asStateFlow(),
            SubscriptionStateCombiner(3, null) as suspend (Boolean, SubscriptionInfoResponse?) -> Pair<Boolean, SubscriptionInfoResponse?>
        )
            .onEach(HomeViewModelBilling(this, null))
            .catch(HomeViewModelFlowError(this, null, 0))
            .launchIn(viewModelScope)
        alertsRepo.alertsState.asStateFlow()
            .onEach(HomeViewModelAlerts(this, null))
            .catch(HomeViewModelFlowError(this, null, 1))
            .launchIn(viewModelScope)
    }

    /**
     * update swaps in the new value atomically, and copy keeps every other field, so only the
     * selected tab changes.
     */
    fun onTabClick(navDestination: NavDestination.HomeNav) {
        uiState.update {
            it.copy(selectedTabDestination = navDestination)
        }
    }

    /**
     * Each call launches a fresh coroutine; nothing here cancels a run that is still going.
     */
    fun scheduleCycle() {
        viewModelScope.launch(block = HomeViewModelInitialLoad(this, null))
    }

    /** Runs the initial load again (under the name the home screen's actions use). */
    fun launchInitialLoad() {
        scheduleCycle()
    }

    /** Selects a tab (under the name the tab clicks use). */
    fun selectDestination(navDestination: NavDestination.HomeNav) {
        onTabClick(navDestination)
    }

    /**
     * Dismissing only reruns the load cycle; this method changes no field of uiState directly.
     */
    fun dismissV4Dialog() {
        scheduleCycle()
    }

    /**
     * Only play-when-ready changes, so the current item and position stay as they are for resume.
     */
    fun pause() {
        mediaManager.setPlayWhenReady(false)
    }

    fun resume() {
        mediaManager.setPlayWhenReady(true)
    }

    /** A playlist a link or notification asked for: it plays from its first song. */
    suspend fun onPlaylistLoaded(response: Response<PlaylistSchema>) {
        // Retrofit's body() is null for an unsuccessful response, and that null is passed on to
        // PlaylistActions unchanged.
        PlaylistActions(this)(response.body())
    }

    /** A clip a link or notification asked for: it plays. */
    suspend fun onClipLoaded(response: Response<GeneratedClipSSRSchema>) {
        // With the safe call, a missing body reaches the playback action as null clip data.
        LocalClipPlaybackAction(this)(response.body()?.toLocalClipData())
    }

    /** One-off signals to the home screen. */
    sealed interface UiEvent {
        data object ToggleOn : UiEvent
        data object Sync : UiEvent
    }

}

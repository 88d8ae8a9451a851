package app.home

import androidx.lifecycle.viewModelScope
import app.notifications.InAppNotificationsState
import app.playback.MediaPlayerState
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import com.calvazo.android.ui.screens.navigation.NavDestination
import deeplink.DeepLinkIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Which promo dialog the home screen shows. */
enum class V4DialogType {
    /**
     * None goes with showingV4Dialog false; HomeViewModelBilling sets the two together.
     */
    None,
    V4Promo,
}

/**
 * Home's click and timer actions, the first commit's [NavClickHandler], under the name home's callers use: 0 to 3
 * select the tabs, 4 and 5 play/pause and skip, 6 and 7 load again; 8 (the timer's) returns the flow of its work
 * (load the notifications), which runs in the view model's scope.
 */
fun HomeViewModelAction(viewModel: HomeViewModel, kind: Int): () -> Unit = {
    val work = NavClickHandler(viewModel, kind).invoke()
    if (work is kotlinx.coroutines.flow.Flow<*>) viewModel.viewModelScope.launch { work.collect { } }
}

/** Mirrors the playing song into the mini player's fields. */
class HomeViewModelStartedPlaying(private val viewModel: HomeViewModel, private val completion: Any?) : suspend (MediaPlayerState) -> Unit {
    /**
     * The clip is read once, so title, image and artist all come from the same clip.
     */
    override suspend fun invoke(player: MediaPlayerState) {
        val clip = player.currentClip()
        // update may run its block more than once when another writer races, so the block must
        // stay free of side effects.
        viewModel.uiState.update {
            // With no current clip the text fields become empty strings rather than keeping the
            // last song's values.
            it.copy(
                startedPlayingMusic = player.startedPlayingMusic,
                isPlaying = player.isPlaying,
                nowPlayingTitle = clip?.nowPlayingTitle ?: "",
                albumImageUrl = clip?.albumImageUrl ?: "",
                artistName = clip?.artistName ?: "",
            )
        }
    }
}

/** Records an error of one of home's streams (kind tells which); that stream ends. */
class HomeViewModelFlowError(private val viewModel: HomeViewModel, private val completion: Any?, private val kind: Int) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, exception: Throwable) {
        // Nothing is rethrown or emitted after the report, so the stream completes instead of
        // failing the view model's scope.
        CrashReporter(viewModel)(collector, exception)
    }
}

/** Acts on a deferred deep link once it arrives. */
class HomeViewModelDeepLink(private val viewModel: HomeViewModel, private val completion: Any?) : suspend (DeepLinkIntent?) -> Unit {
    override suspend fun invoke(intent: DeepLinkIntent?) {
        // A null intent means no deferred link arrived, and it is ignored.
        if (intent != null) IntentHandler(viewModel).invoke(intent)
    }
}

/** Shows the V4 promo once, until it is dismissed, when the plan is known. */
class HomeViewModelBilling(private val viewModel: HomeViewModel, private val completion: Any?) : suspend (Pair<Boolean, SubscriptionInfoResponse?>) -> Unit {
    override suspend fun invoke(value: Pair<Boolean, SubscriptionInfoResponse?>) {
        val (dismissed, subscription) = value
        // A null subscription means the plan is not known yet, so the promo stays hidden; after a
        // dismissal it never shows again.
        val show = !dismissed && subscription != null
        viewModel.uiState.update {
            // The type is V4Promo exactly when showingV4Dialog is true, so readers of either field
            // agree.
            it.copy(showingV4Dialog = show, v4DialogType = if (show) V4DialogType.V4Promo else V4DialogType.None)
        }
    }
}

/** The unread badge of the notifications tab. */
class HomeViewModelAlerts(private val viewModel: HomeViewModel, private val completion: Any?) : suspend (InAppNotificationsState) -> Unit {
    override suspend fun invoke(state: InAppNotificationsState) {
        viewModel.uiState.update {
            // Only entries whose isRead is false are counted; a null list gives a badge number of
            // 0.
            it.copy(hasUnreadNotifications = state.hasUnreadNotifications, alertNumber = state.notifications?.count { n -> n.isRead == false } ?: 0)
        }
    }
}

/** Dismisses the V4 promo for good. */
class HomeViewModelInitialLoad(private val viewModel: HomeViewModel, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InitialLoadAction(viewModel)()
    }
}

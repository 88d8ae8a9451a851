package app.clip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.screens.getCrashlytics
import app.playback.MediaManager
import app.playback.MediaPlaybackController
import app.playback.MediaMetadataManager
import app.playback.SongGenerationStore
import app.usage.UsageGate
import app.coroutine.BillingSubscriptionChecker
import analytics.AnalyticsManager
import coroutine.state.SessionConfigRepository
import com.calvazo.android.common_networking.remote.captcha_check.CaptchaCheckService
import com.calvazo.android.common_networking.remote.common.RemoteClipReaction
import com.calvazo.android.common_networking.remote.entities.ShareLinkSpec
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.generate.GenerateService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.common_networking.remote.session.User
import com.calvazo.android.common_networking.remote.share.ShareLinkService
import app.model.LocalClipData
import reaction.ReactionType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.Response

class SongDetailViewModel(userSessionManager: SessionConfigRepository, val mediaManager: MediaManager, val genService: GenService, val generateService: GenerateService, val playlistService: PlaylistService, val captchaCheckService: CaptchaCheckService, val shareLinkService: ShareLinkService, val appReviewManager: UsageGate, val mediaMetadataManager: MediaMetadataManager, val songGenerationStateManager: SongGenerationStore, val analyticsManager: AnalyticsManager, billingRepo: BillingSubscriptionChecker) : ViewModel() {

    var currentUser: User? = null
    val uiState: MutableStateFlow<UiState>
    val messageFlow: MutableSharedFlow<String>

    init {
        // The cast assumes the injected MediaManager is always a MediaPlaybackController; any
        // other implementation fails at construction.
        val controller = mediaManager as MediaPlaybackController
        val queue = controller.queueState.value.queue
        val index = controller.queueState.value.currentIndex
        val isSubscribed = billingRepo.isSubscribed()
        // Subscribers run out when no credits are left, free users when no free generations remain.
        val needsSubscription = if (isSubscribed) {
            val info = billingRepo.subscriptionState.value
            info != null && info.totalCreditsLeft == 0
        } else {
            val info = billingRepo.subscriptionState.value
            info != null && (info.freeMobileV4GensRemaining ?: -1) == 0
        }
        // The initial state starts at the current queue position with elapsed time "0:00", zero
        // progress and no snackbar message.
        uiState = MutableStateFlow(UiState(index, queue, true, "0:00", 0f, "", needsSubscription))
        messageFlow = MutableSharedFlow()

        // Each stream gets its own catch with a distinct tag 0..3, so one failing flow stops only
        // its own collector and the log shows which one.
        controller.queueState.asStateFlow().onEach(UpdateQueueJob(this, null)).catch(ExceptionLoggerJob(this, null, 0)).launchIn(viewModelScope)
        userSessionManager.userState.asStateFlow().onEach(SetCurrentUserAction(this, null)).catch(ExceptionLoggerJob(this, null, 1)).launchIn(viewModelScope)
        mediaMetadataManager.itemTypeFlow.asSharedFlow().onEach(UpdateItemTypeJob(this, null)).catch(ExceptionLoggerJob(this, null, 2)).launchIn(viewModelScope)
        mediaMetadataManager.itemFlagFlow.asSharedFlow().onEach(UpdateItemFlagJob(this, null)).catch(ExceptionLoggerJob(this, null, 3)).launchIn(viewModelScope)
    }

    /**
     * Any exception from the request is recorded and turned into null, so callers see failure and
     * a missing link the same way.
     */
    suspend fun fetchShareLink(songId: String, endpoint: String): String?
    {
        val response = try {
            shareLinkService.getShareLink(ShareLinkSpec("song", songId, "android", endpoint))
        } catch (exception: Exception) {
            getCrashlytics().recordException(exception)
            null
        }
        return response?.body()?.link
    }

    companion object {
        @JvmStatic
        fun sendReaction(viewModel: SongDetailViewModel, response: Response<RemoteClipReaction>) {
            val data = response.body()
            if (response.isSuccessful && data != null) {
                data.clip?.let { clip ->
                    val reactionType = when (data.reactionType) {
                        "L" -> ReactionType.LIKE
                        "D" -> ReactionType.DISLIKE
                        else -> null
                    }
                    viewModel.viewModelScope.launch(block = UpdateReactionJob(viewModel, clip, reactionType, null))
                }
            }
        }
    }

    fun isOwnSong(song: LocalClipData): Boolean
    {
        // With no signed-in user this compares against null, so a song whose handle is null would
        // count as the user's own.
        return song.handle == currentUser?.handle
    }

    fun updateMessage(message: String)
    {
        // update applies the change atomically against the latest state, so concurrent writes to
        // other fields are not lost.
        uiState.update { uiState -> uiState.copy(snackBarMessage = message) }
    }
}

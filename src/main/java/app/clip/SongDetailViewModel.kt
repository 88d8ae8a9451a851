/*
 * Holds the state for a song detail screen and runs the actions it triggers. The constructor seeds
 * uiState from the media manager's current queue and the billing subscription state. It then
 * collects four flows (media state, user session, song-search events and item flags) in
 * viewModelScope, and any exception in a collection goes to ExceptionLoggerJob. Rename, trash and
 * feedback start genService flows whose results update the queue or the snackbar message. One-off
 * messages travel separately through messageFlow. currentUser is filled in by the session
 * collection and is what isOwnSong compares against.
 */
package app.clip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.screens.getCrashlytics
import app.playback.MediaManager
import app.playback.MediaMetadataManager
import app.playback.SongGenerationStore
import app.usage.UsageGate
import app.coroutine.BillingSubscriptionChecker
import analytics.AnalyticsManager
import coroutine.state.SessionConfigRepository
import com.calvazo.android.common_networking.remote.captcha_check.CaptchaCheckService
import com.calvazo.android.common_networking.remote.common.RemoteClipReaction
import com.calvazo.android.common_networking.remote.entities.ShareLinkSpec
import com.calvazo.android.common_networking.remote.entities.ClipMetadataSpec
import com.calvazo.android.common_networking.remote.entities.FeedbackSpec
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.generate.GenerateService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.common_networking.remote.session.User
import com.calvazo.android.common_networking.remote.share.ShareLinkService
import app.model.LocalClipData
import constants.ReactionType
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

class SongDetailViewModel(userSessionManager: SessionConfigRepository, @JvmField val mediaManager: MediaManager, @JvmField val genService: GenService, @JvmField val generateService: GenerateService, @JvmField val playlistService: PlaylistService, @JvmField val captchaCheckService: CaptchaCheckService, @JvmField val shareLinkService: ShareLinkService, @JvmField val appReviewManager: UsageGate, @JvmField val mediaMetadataManager: MediaMetadataManager, @JvmField val songGenerationStateManager: SongGenerationStore, @JvmField val analyticsManager: AnalyticsManager, billingRepo: BillingSubscriptionChecker) : ViewModel() {

    /**
     * Stays null until the session flow's first emission reaches SetCurrentUserAction.
     */
    @JvmField var currentUser: User? = null
    @JvmField val uiState: MutableStateFlow<UiState>
    @JvmField val messageFlow: MutableSharedFlow<String>

    init {
        // The queue is read through the MediaManager interface, whichever implementation is
        // injected.
        val controller = mediaManager as MediaManager
        // The queue and index are only a snapshot at construction; later changes arrive through
        // the media-state collection below.
        val queue = controller.state.value.localClipDataQueue
        val index = controller.state.value.nowPlayingClipIndex
        val isSubscribed = billingRepo.isSubscribed()
        // Subscribers run out when no credits are left, free users when no free generations remain.
        val needsSubscription = if (isSubscribed) {
            val info = billingRepo.subscriptionState.value
            info != null && info.totalCreditsLeft == 0
        } else {
            val info = billingRepo.subscriptionState.value
            info != null && (info.freeMobileV4GensRemaining ?: -1) == 0
        }
        uiState = MutableStateFlow(UiState(index, queue, true, "0:00", 0f, "", needsSubscription))
        // With no replay or buffer, a message emitted while nothing collects is lost, and emit
        // suspends until current collectors have taken it.
        messageFlow = MutableSharedFlow()

        // catch only handles upstream errors and then completes the flow, so after one logged
        // failure this source stops updating the screen.
        controller.state.asStateFlow().onEach(CountdownTickJob(this)::run).catch { ExceptionLoggerJob(this@SongDetailViewModel).run(it) }.launchIn(viewModelScope)
        // SetCurrentUserAction is cast to a suspending (Any?) -> Unit so that it can be passed to
        // onEach as the per-item action.
        userSessionManager.userState.asStateFlow().onEach(SetCurrentUserAction(this, null) as suspend (Any?) -> Unit).catch { ExceptionLoggerJob(this@SongDetailViewModel).run(it) }.launchIn(viewModelScope)
        mediaMetadataManager.songSearchEvents.asSharedFlow().onEach { UpdateItemTypeJob(it, this@SongDetailViewModel).run() }.catch { ExceptionLoggerJob(this@SongDetailViewModel).run(it) }.launchIn(viewModelScope)
        mediaMetadataManager.itemFlagFlow.asSharedFlow().onEach { UpdateItemFlagJob(it, this@SongDetailViewModel).run() }.catch { ExceptionLoggerJob(this@SongDetailViewModel).run(it) }.launchIn(viewModelScope)
    }

    /**
     * Returns null when the call throws (the exception is recorded in Crashlytics), when the body
     * is null, or when it has no link.
     */
    suspend fun fetchShareLink(songId: String, endpoint: String?): String?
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
        // While currentUser is null the right side is null, so only a song whose handle is also
        // null matches.
        return song.handle == currentUser?.handle
    }

    /** Posts the one-off effect the builder gives (a message to show), if any. */
    fun setEffect(builder: () -> Any?) {
        // The builder runs at once on the caller's thread; only a String result is emitted, and
        // any other value, including null, is dropped.
        val effect = builder()
        // emit suspends, so it runs in a coroutine instead of blocking the caller.
        if (effect is String) viewModelScope.launch { messageFlow.emit(effect) }
    }

    /** Renames a song; the server's title replaces it in the queue. */
    fun rename(song: LocalClipData, title: String) {
        // Each emission from setMetadata is handed to updateClipTitle, so the title shown comes
        // from the server response, not from the title argument.
        genService.setMetadata(song.clipId, ClipMetadataSpec(title)).onEach { updateClipTitle(it) }
            .catch { ExceptionLoggerJob(this@SongDetailViewModel).run(it) }.launchIn(viewModelScope)
    }

    /** Moves a song to the trash; once the server agrees it leaves the queue. */
    fun trash(song: LocalClipData) {
        // The trash request covers a single clip; removeTrashedClip receives each result the flow
        // emits.
        genService.trashGen(TrashSpec(listOf(song.clipId), true)).onEach { removeTrashedClip(it) }
            .catch { ExceptionLoggerJob(this@SongDetailViewModel).run(it) }.launchIn(viewModelScope)
    }

    /** Sends the user's feedback on a song and thanks them in the snackbar. */
    fun sendFeedback(song: LocalClipData, reason: String) {
        // A response that is not successful is ignored without a message; only thrown exceptions
        // reach the logger.
        genService.updateFeedbackState(song.clipId, FeedbackSpec(reason)).onEach { if (it.isSuccessful) updateMessage("Thanks for your feedback") }
            .catch { ExceptionLoggerJob(this@SongDetailViewModel).run(it) }.launchIn(viewModelScope)
    }

    /** Starts an upsample of a song (after the captcha check). */
    fun upsample(song: LocalClipData) {
        viewModelScope.launch { CaptchaGenerateContinuation(this@SongDetailViewModel, song.clipId) }
    }

    fun updateMessage(message: String)
    {
        // update retries its copy if another writer changed the state at the same time, so fields
        // set elsewhere are not lost; the message stays until it is replaced.
        uiState.update { uiState -> uiState.copy(snackBarMessage = message) }
    }
}

/*
 * Holds the song list screen's shared state: a StateFlow of UiState seeded at construction, a
 * shared flow of pending actions, and the currentUser that ownership checks compare against. The
 * init block works out the initial gen availability from the billing state. It then collects the
 * session's user state in viewModelScope, mapping each new user through MySongsFlowSource.
 */
package songlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import analytics.AnalyticsManager
import app.coroutine.BillingSubscriptionChecker
import app.feed.ViewingContent
import app.hcaptcha.CaptchaManager
import app.model.SongListData
import app.playback.MediaManager
import app.playback.MediaMetadataManager
import app.playback.SongGenerationStore
import app.usage.UsageGate
import coroutine.state.SessionConfigRepository
import com.calvazo.android.common_networking.remote.captcha_check.CaptchaCheckService
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.generate.GenerateService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.common_networking.remote.session.User
import com.calvazo.android.common_networking.remote.share.ShareLinkService

class SongListViewModel(
    userSessionManager: SessionConfigRepository,
    @JvmField val playlistService: PlaylistService,
    @JvmField val genService: GenService,
    @JvmField val appReviewManager: UsageGate,
    @JvmField val mediaManager: MediaManager,
    @JvmField val mediaMetadataManager: MediaMetadataManager,
    @JvmField val analyticsManager: AnalyticsManager,
    @JvmField val captchaCheckService: CaptchaCheckService,
    captchaManager: CaptchaManager,
    @JvmField val songGenerationStateManager: SongGenerationStore,
    @JvmField val generateService: GenerateService,
    @JvmField val shareLinkService: ShareLinkService,
    billingRepo: BillingSubscriptionChecker
) : ViewModel() {
    @JvmField val subscriptionInfoState: MutableStateFlow<UiState>
    @JvmField var currentUser: User? = null
    @JvmField val pendingActionsState: MutableSharedFlow<Any>

    init {
        // Free users run out when no free mobile gens are left, subscribers when no credits are left
        val isOutOfGens = if (!billingRepo.isSubscribed()) {
            val freeGens = (billingRepo.subscriptionState.value as SubscriptionInfoResponse?)?.freeMobileV4GensRemaining
            freeGens == 0
        } else {
            val creditsLeft = (billingRepo.subscriptionState.value as SubscriptionInfoResponse?)?.totalCreditsLeft
            creditsLeft == 0
        }

        // Computed once here; nothing in this class updates v4NotAvailable when the billing state
        // changes later.
        subscriptionInfoState = MutableStateFlow(
            UiState(
                currentlyEditedSong = null,
                userAvatarUrl = null,
                viewingContent = ViewingContent.MySongs,
                v4NotAvailable = isOutOfGens
            )
        )

        // Default settings give no replay and no buffer. An emit with no collector is dropped, and
        // an emit with a collector suspends until that collector receives it.
        pendingActionsState = MutableSharedFlow()

        val userState = userSessionManager.userState

        // mapLatest cancels the MySongsFlowSource work for the previous user as soon as a new user
        // value arrives.
        val source = userState.asStateFlow().mapLatest(
            MySongsFlowSource(this)
        )
        // An exception is reported and then ends this collection, so later user changes are no
        // longer mapped. Without one, the collection runs until viewModelScope is cancelled.
        source.catch { reportCaughtException(this@SongListViewModel, it) }
            .launchIn(viewModelScope)
    }

    /**
     * While currentUser is null, the song's handle is compared with null, so only a song with a
     * null handle would match.
     */
    fun isSongOwnedByCurrentUser(song: SongListData): Boolean {
        return song.handle == currentUser?.handle
    }
}

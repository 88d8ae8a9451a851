package songlist

import Qb.Z_2
import Qb.d0_2
import Qb.e0_2
import Qb.o0_2
import Qb.v_2
import androidx.lifecycle.U_2
import androidx.lifecycle.a0_2
import analytics.AnalyticsManager
import app.coroutine.BillingSubscriptionChecker
import app.feed.FeedTab
import app.flow.FlatMapLatestFlow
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

/**
 * Holds song-list state for the signed-in user and starts collecting user changes as soon as it is
 * created.
 */
class SongListViewModel(
    userSessionManager: SessionConfigRepository,
    val playlistService: PlaylistService,
    val genService: GenService,
    val appReviewManager: UsageGate,
    val mediaManager: MediaManager,
    val mediaMetadataManager: MediaMetadataManager,
    val analyticsManager: AnalyticsManager,
    val captchaCheckService: CaptchaCheckService,
    captchaManager: CaptchaManager,
    val songGenerationStateManager: SongGenerationStore,
    val generateService: GenerateService,
    val shareLinkService: ShareLinkService,
    billingRepo: BillingSubscriptionChecker
) : a0_2() {
    val subscriptionInfoState: o0_2<RemoveSongFromPlaylistJob>
    var currentUser: User? = null
    val pendingActionsState: d0_2<Any>

    /**
     * The out-of-gens flag is read once here, so later changes to the subscription state do not
     * update the initial value.
     */
    init {
        // Free users run out when no free mobile gens are left, subscribers when no credits are left
        val isOutOfGens = if (!billingRepo.isSubscribed()) {
            // A missing subscription state gives null, and null == 0 is false, so an unknown state
            // counts as not out of gens.
            val freeGens = (billingRepo.subscriptionState.value as SubscriptionInfoResponse?)?.freeMobileV4GensRemaining
            freeGens == 0
        } else {
            val creditsLeft = (billingRepo.subscriptionState.value as SubscriptionInfoResponse?)?.totalCreditsLeft
            creditsLeft == 0
        }

        // Starts on the MySongs tab with both leading fields unset.
        subscriptionInfoState = e0_2.c(
            RemoveSongFromPlaylistJob(
                null,
                null,
                FeedTab.MySongs,
                isOutOfGens
            )
        )

        pendingActionsState = e0_2.b(7, null)

        val userState = userSessionManager.userState

        // For each new user state, the previous inner flow is dropped and the latest one is used.
        val source = FlatMapLatestFlow(
            3,
            Z_2(userState),
            MySongsFlowSource(this, null)
        )
        // Errors in the source go to the reporter, and collection is tied to this view model's
        // scope, so it stops when the view model is cleared.
        e0_2.q(
            v_2(
                source,
                CaughtExceptionReporter(this, null, 0)
            ),
            U_2.i(this)
        )
    }

    /**
     * With no current user the right side is null, so only a song with a null handle could match.
     */
    fun isSongOwnedByCurrentUser(song: SongListData): Boolean {
        return song.handle == currentUser?.handle
    }
}

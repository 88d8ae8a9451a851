/*
 * Holds the shared state that playback analytics work from: the ExoPlayer, a MutableStateFlow of
 * MediaAnalyticsState that player callbacks update, and the latest non-null user, collected from
 * the session repository on an IO coroutine. finishSeek closes a scrub. If resetTimer is true and
 * state says playing, it reports a pause ending where the scrub began, then a play event. Whatever
 * resetTimer is, it moves continuousPlayStart to where the scrub ended and clears isScrubbing. The
 * Debouncer is built to call finishSeek with resetTimer true.
 */
package app.playback

import analytics.AnalyticsManager
import analytics.Interval
import androidx.media3.exoplayer.ExoPlayer
import com.calvazo.android.common_analytics.managers.ActionName
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.session.User
import coroutine.state.SessionConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timing.Debouncer
import kotlin.time.Duration.Companion.seconds

class PlaybackSession(
    exoPlayer: ExoPlayer,
    val analytics: AnalyticsManager,
    val genService: GenService,
    userSessionManager: SessionConfigRepository
) {
    val player: ExoPlayer = exoPlayer
    /**
     * Start values: not playing, not scrubbing, no deferred play event, empty discontinuity map
     * and zero-length intervals.
     */
    val state = MutableStateFlow(
        MediaAnalyticsState(
            continuousPlayStart = 0L,
            isPlaying = false,
            playbackDiscontinuityReason = DiscontinuityReason.AUTO_TRANSITION,
            playbackDiscontinuities = emptyMap(),
            playWhenReadyChangedReason = PlayWhenReadyReason.USER_REQUEST,
            isScrubbing = false,
            scrubBounds = Interval(0L, 0L),
            mediaItemTransitionReason = MediaTransitionReason.AUTO,
            lastPlayingClipIndex = 0,
            nowPlayingClipIndex = 0,
            deferredPlayEventCause = null,
            deferredPlayEventPauseInterval = Interval(0L, 0L),
            deferredPlayEventClipId = "",
            deferredPlayEventClipIsOwned = false,
            ignoreRedundantSeek = false,
            wasAtEnd = false
        )
    )
    val user = MutableStateFlow<User?>(null)
    /**
     * The block passed to the Debouncer ends the scrub with analytics, so seek ticks sent to it
     * lead to finishSeek(resetTimer = true).
     */
    val positionTicker = Debouncer(2.seconds) { finishSeek(resetTimer = true) }

    init {
        // Null emissions are dropped, so once a user is set it stays until a new non-null user
        // arrives.
        userSessionManager.userState
            .filterNotNull()
            .onEach { user.value = it }
            .catchLog(logger)
            .launchIn(CoroutineScope(Dispatchers.IO))
    }

    /**
     * Does nothing unless a scrub is open. For example, continuousPlayStart 10000 with scrubBounds
     * 30000..45000 reports a pause over 10000..30000 and leaves continuousPlayStart at 45000.
     */
    fun finishSeek(resetTimer: Boolean) {
        if (state.value.isScrubbing) {
            if (resetTimer) {
                if (state.value.isPlaying) {
                    val seekProgressInterval =
                        Interval(state.value.continuousPlayStart, state.value.scrubBounds.startTime)
                    analytics.trackPlayback(
                        ActionName.SeekProgressBarPauseSong,
                        seekProgressInterval
                    )
                    analytics.trackPlayback(
                        ActionName.SeekProgressBarPlaySong
                    )
                }
            }
            // This runs even when resetTimer is false, so the playing stretch always restarts at
            // the scrub's end position.
            state.update {
                it.copy(
                    continuousPlayStart = it.scrubBounds.endTime,
                    isScrubbing = false
                )
            }
        }
    }
}

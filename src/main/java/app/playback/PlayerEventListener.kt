/*
 * Turns Media3 player callbacks into analytics for a PlaybackSession. The single-event callbacks
 * (item transition, play-when-ready change, position discontinuity) only record reasons, clip
 * indices, seek intervals, scrub bounds and deferred-play fields in the session's state flow.
 * onEvents, which the player calls after a batch of those callbacks, reads that state to send
 * song-session and playback events. A song start is deferred: a transition, or a seek back to
 * zero, stores a cause, clip id, ownership flag and pause interval. The start is reported on the
 * first onEvents where state says playing. Scrubbing is ended through session.finishSeek.
 */
package app.playback

import analytics.Interval
import analytics.PlaybackCause
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.calvazo.android.common_analytics.managers.ActionName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class PlayerEventListener(private val session: PlaybackSession) : Player.Listener {
    /**
     * Shifts nowPlayingClipIndex into lastPlayingClipIndex and reads the new index from the
     * player, so onEvents can tell a one-step skip from a jump.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val reasonName =
            MediaTransitionReason.entries.find { it.code == reason }?.toString() ?: "UNKNOWN($reason)"
        logger.d { "mediaItemTransition: $reasonName" }
        with(session) {
            // A seek transition right after a playlist change is skipped
            if (state.value.ignoreRedundantSeek && MediaTransitionReason.entries.find { it.code == reason } == MediaTransitionReason.SEEK) return@with
            state.update {
                // Only a playlist change sets the flag, and any other recorded transition clears
                // it. onEvents also clears it once the transition is handled.
                val isReset = MediaTransitionReason.entries.find { it.code == reason } == MediaTransitionReason.PLAYLIST_CHANGED
                it.copy(
                    ignoreRedundantSeek = isReset,
                    lastPlayingClipIndex = it.nowPlayingClipIndex,
                    nowPlayingClipIndex = player.currentMediaItemIndex,
                    mediaItemTransitionReason =
                        if (it.ignoreRedundantSeek && MediaTransitionReason.entries.find { it.code == reason } == MediaTransitionReason.SEEK)
                            it.mediaItemTransitionReason
                        else MediaTransitionReason.entries.find { it.code == reason } ?: MediaTransitionReason.PLAYLIST_CHANGED
                )
            }
        }
    }

    /**
     * isPlaying follows playWhenReady, the requested state, not whether audio is actually playing.
     * A reason code not in PlayWhenReadyReason is stored as USER_REQUEST.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val reasonName =
            PlayWhenReadyReason.entries.find { it.code == reason }?.toString() ?: "UNKNOWN($reason)"
        logger.d { "playWhenReadyChanged: $reasonName" }
        session.state.update {
            it.copy(
                playWhenReadyChangedReason = PlayWhenReadyReason.entries.find { it.code == reason }
                    ?: PlayWhenReadyReason.USER_REQUEST,
                isPlaying = playWhenReady
            )
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        val reasonName =
            DiscontinuityReason.entries.find { it.code == reason }?.toString() ?: "UNKNOWN($reason)"
        logger.d { "positionDiscontinuity: $reasonName" }
        // An unknown reason, or no current media item, leaves state untouched; the log line above
        // is the only effect.
        val discontinuityReason = DiscontinuityReason.entries.find { it.code == reason } ?: return
        val currentMediaItem = session.player.getCurrentMediaItem() ?: return
        // The map keeps only the latest old-to-new interval for each reason. onEvents later looks
        // up the interval for the reason that matches the transition.
        session.state.updateAndGet {
            it.copy(
                playbackDiscontinuityReason = discontinuityReason,
                playbackDiscontinuities = it.playbackDiscontinuities + (discontinuityReason to
                        Interval(oldPosition.positionMs, newPosition.positionMs))
            )
        }
        // Any other discontinuity reason is only recorded in the map above.
        if (discontinuityReason == DiscontinuityReason.SEEK || discontinuityReason == DiscontinuityReason.SEEK_ADJUSTMENT) {
            // A further seek during an open scrub keeps the first start and moves the end. Seeking
            // 30000 to 35000 and then 35000 to 50000 gives bounds 30000..50000. Each seek sends
            // another tick to the Debouncer.
            if (session.state.value.isScrubbing) {
                session.state.update {
                    it.copy(
                        scrubBounds = Interval(
                            it.scrubBounds.startTime,
                            newPosition.positionMs
                        )
                    )
                }
                session.positionTicker.ticks.tryEmit(Unit)
                return
            }
            // A jump to position 0 from a later point is treated as a restart. Instead of opening
            // a scrub, it defers a SEEK_TO_START play event whose pause interval runs from
            // continuousPlayStart to the old position.
            if (newPosition.positionMs == 0L && oldPosition.positionMs > 0L) {
                session.state.update {
                    it.copy(
                        continuousPlayStart = 0L,
                        deferredPlayEventCause = PlaybackCause.SEEK_TO_START,
                        deferredPlayEventPauseInterval = Interval(
                            it.continuousPlayStart,
                            oldPosition.positionMs
                        ),
                        deferredPlayEventClipId = currentMediaItem.mediaId,
                        deferredPlayEventClipIsOwned = session.user.value?.let {
                            // The clip counts as owned only if its metadata extras hold an
                            // artistUserId equal to the current user's id. It is false when there
                            // is no user or no extras.
                            currentMediaItem.mediaMetadata.extras?.getString("artistUserId") == it.id
                        } ?: false
                    )
                }
                return
            }
            // Any other seek opens a scrub from the old to the new position, and finishSeek later
            // turns it into pause and play events.
            session.state.update {
                it.copy(
                    isScrubbing = true,
                    scrubBounds = Interval(oldPosition.positionMs, newPosition.positionMs)
                )
            }
            session.positionTicker.ticks.tryEmit(Unit)
            return
        }
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // The names feed only the debug log below. Event types not listed here are left out of it.
        val names = buildList {
            if (events.contains(Player.EVENT_TIMELINE_CHANGED)) add("TIMELINE_CHANGED")
            if (events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) add("MEDIA_ITEM_TRANSITION")
            if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) add("PLAYBACK_STATE_CHANGED")
            if (events.contains(Player.EVENT_PLAY_WHEN_READY_CHANGED)) add("PLAY_WHEN_READY_CHANGED")
            if (events.contains(Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED)) add("PLAYBACK_SUPPRESSION_REASON_CHANGED")
            if (events.contains(Player.EVENT_IS_PLAYING_CHANGED)) add("IS_PLAYING_CHANGED")
            if (events.contains(Player.EVENT_REPEAT_MODE_CHANGED)) add("REPEAT_MODE_CHANGED")
            if (events.contains(Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED)) add("SHUFFLE_MODE_ENABLED_CHANGED")
            if (events.contains(Player.EVENT_TRACKS_CHANGED)) add("TRACKS_CHANGED")
            if (events.contains(Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED)) add("TRACK_SELECTION_PARAMETERS_CHANGED")
            if (events.contains(Player.EVENT_MEDIA_METADATA_CHANGED)) add("MEDIA_METADATA_CHANGED")
            if (events.contains(Player.EVENT_PLAYLIST_METADATA_CHANGED)) add("PLAYLIST_METADATA_CHANGED")
            if (events.contains(Player.EVENT_IS_LOADING_CHANGED)) add("IS_LOADING_CHANGED")
            if (events.contains(Player.EVENT_POSITION_DISCONTINUITY)) add("POSITION_DISCONTINUITY")
            if (events.contains(Player.EVENT_SEEK_BACK_INCREMENT_CHANGED)) add("SEEK_BACK_INCREMENT_CHANGED")
            if (events.contains(Player.EVENT_SEEK_FORWARD_INCREMENT_CHANGED)) add("SEEK_FORWARD_INCREMENT_CHANGED")
            if (events.contains(Player.EVENT_AUDIO_ATTRIBUTES_CHANGED)) add("AUDIO_ATTRIBUTES_CHANGED")
            if (events.contains(Player.EVENT_AUDIO_SESSION_ID)) add("AUDIO_SESSION_ID")
            if (events.contains(Player.EVENT_VOLUME_CHANGED)) add("VOLUME_CHANGED")
            if (events.contains(Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED)) add("SKIP_SILENCE_ENABLED_CHANGED")
            if (events.contains(Player.EVENT_DEVICE_INFO_CHANGED)) add("DEVICE_INFO_CHANGED")
            if (events.contains(Player.EVENT_DEVICE_VOLUME_CHANGED)) add("DEVICE_VOLUME_CHANGED")
            if (events.contains(Player.EVENT_PLAYER_ERROR)) add("PLAYER_ERROR")
            if (events.contains(Player.EVENT_VIDEO_SIZE_CHANGED)) add("VIDEO_SIZE_CHANGED")
            if (events.contains(Player.EVENT_SURFACE_SIZE_CHANGED)) add("SURFACE_SIZE_CHANGED")
        }
        logger.d { "Player Events: ${names.joinToString()}" }
        val playWhenReadyChanged = events.contains(Player.EVENT_PLAY_WHEN_READY_CHANGED)
        val currentMediaItem = session.player.getCurrentMediaItem()
        // A transition first drops the skip-seek flag and closes any open scrub without reporting
        // it. The stored transition reason then picks a playback cause and the discontinuity whose
        // recorded interval marks where the old clip stopped.
        if (events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION) && currentMediaItem != null) {
            session.state.update { it.copy(ignoreRedundantSeek = false) }
            session.finishSeek(resetTimer = false)
            val (cause, discontinuity) = with(session.state.value) {
                // For example, moving from index 3 to 4 gives 1 and SKIP_FORWARD, 3 to 2 gives -1
                // and SKIP_BACKWARD, and 3 to 1 gives -2 and VANILLA.
                val relativeOffset = nowPlayingClipIndex - lastPlayingClipIndex
                when (mediaItemTransitionReason) {
                    MediaTransitionReason.REPEAT -> Pair(
                        PlaybackCause.AUTO_REPEAT,
                        DiscontinuityReason.AUTO_TRANSITION
                    )

                    MediaTransitionReason.AUTO -> Pair(
                        PlaybackCause.AUTO_ADVANCE,
                        DiscontinuityReason.AUTO_TRANSITION
                    )

                    MediaTransitionReason.SEEK -> Pair(
                        when (relativeOffset) {
                            -1 -> PlaybackCause.SKIP_BACKWARD
                            1 -> PlaybackCause.SKIP_FORWARD
                            else -> PlaybackCause.VANILLA
                        }, DiscontinuityReason.SEEK
                    )

                    MediaTransitionReason.PLAYLIST_CHANGED -> Pair(
                        PlaybackCause.VANILLA,
                        DiscontinuityReason.REMOVE
                    )
                }
            }
            session.state.update {
                // With no recorded interval for that reason, 0..0 is used. For example,
                // continuousPlayStart 5000 with AUTO_TRANSITION recorded as 180000 to 0 defers a
                // pause interval of 5000..180000 and resets continuousPlayStart to 0.
                val interval = it.playbackDiscontinuities[discontinuity] ?: Interval(0, 0)
                val intervalPre = Interval(it.continuousPlayStart, interval.startTime)
                it.copy(
                    continuousPlayStart = interval.endTime,
                    deferredPlayEventCause = cause,
                    deferredPlayEventPauseInterval = intervalPre,
                    deferredPlayEventClipId = currentMediaItem.mediaId,
                    deferredPlayEventClipIsOwned = session.user.value?.let {
                        currentMediaItem.mediaMetadata.extras?.getString("artistUserId") == it.id
                    } ?: false
                )
            }
        }
        val sessionState = session.state.value
        // A deferred start is reported only once state says playing, so a transition while paused
        // waits for a later batch.
        if (sessionState.isPlaying) {
            val deferredCause = sessionState.deferredPlayEventCause
            if (deferredCause != null) {
                val deferredState = session.state.value
                // The previous song's session is closed here only if this batch has no
                // play-when-ready change and the previous song has not already reported SongEnd.
                if (!playWhenReadyChanged && !deferredState.wasAtEnd) {
                    session.analytics.trackSongSessionEnd(
                        deferredState.deferredPlayEventPauseInterval,
                        deferredCause
                    )
                }
                session.analytics.startSongSession(
                    deferredState.deferredPlayEventClipId,
                    deferredCause,
                    deferredState.deferredPlayEventClipIsOwned
                )
                // Only SongStart is sent from a new IO coroutine, so it can arrive after the
                // session calls above.
                CoroutineScope(Dispatchers.IO).launch {
                    session.analytics.trackPlayback(ActionName.SongStart)
                }
                // Clearing the cause makes sure the start is reported once. The return skips the
                // play and pause handling for this batch.
                session.state.update {
                    it.copy(
                        deferredPlayEventCause = null,
                        wasAtEnd = false
                    )
                }
                return
            }
        }
        // With a deferred start already handled above, this branch reports a user play or pause.
        // On pause, the interval runs from the last continuousPlayStart to the current position,
        // and that position becomes the new start.
        if (playWhenReadyChanged) {
            if (session.state.value.isPlaying) {
                session.analytics.trackPlayback(ActionName.PlaySong)
                return
            }
            val currentTime = session.player.currentPosition
            val pauseInterval = Interval(
                session.state.value.continuousPlayStart,
                currentTime
            )
            session.analytics.trackPlayback(action = ActionName.PauseSong, pauseInterval)
            session.state.update { it.copy(continuousPlayStart = currentTime) }
        } else {
            // On reaching the end, the playing stretch is reported up to the clip duration.
            // wasAtEnd then keeps the next deferred start from also sending a session end.
            if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED) && session.player.playbackState == Player.STATE_ENDED) {
                val songEndInterval = Interval(
                    session.state.value.continuousPlayStart,
                    session.player.duration
                )
                session.analytics.trackPlayback(ActionName.SongEnd, songEndInterval)
                session.state.update { it.copy(wasAtEnd = true) }
            }
        }
    }
}

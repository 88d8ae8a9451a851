/*
 * Immutable data class that bundles playback analytics fields: play timing, discontinuity reasons
 * with their intervals, scrubbing bounds, clip indices, and a deferred play event's cause, pause
 * interval and clip details. Being a data class, it is changed by copy with only the differing
 * fields.
 */
package app.playback

import analytics.Interval
import analytics.PlaybackCause

data class MediaAnalyticsState(
    val continuousPlayStart: Long,
    val isPlaying: Boolean,
    val playbackDiscontinuityReason: DiscontinuityReason,
    val playbackDiscontinuities: Map<DiscontinuityReason, Interval>,
    val playWhenReadyChangedReason: PlayWhenReadyReason,
    val isScrubbing: Boolean,
    val scrubBounds: Interval,
    val mediaItemTransitionReason: MediaTransitionReason,
    val lastPlayingClipIndex: Int,
    val nowPlayingClipIndex: Int,
    val deferredPlayEventCause: PlaybackCause?,
    val deferredPlayEventPauseInterval: Interval,
    val deferredPlayEventClipId: String,
    val deferredPlayEventClipIsOwned: Boolean,
    val ignoreRedundantSeek: Boolean,
    val wasAtEnd: Boolean,
)

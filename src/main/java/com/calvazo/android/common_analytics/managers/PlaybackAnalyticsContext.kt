/*
 * Holds one song playback's session ids, start and end times, play duration, ownership flag and
 * cause for kotlinx serialization, encoding four properties under shorter JSON keys.
 */
package com.calvazo.android.common_analytics.managers

import analytics.PlaybackCause
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaybackAnalyticsContext(
    val songSessionId: String,
    val previousSongSessionId: String?,
    @SerialName("startTime") val playbackStartTime: Double?,
    @SerialName("endTime") val playbackStopTime: Double?,
    @SerialName("playDuration") val playbackDurationSec: Double?,
    @SerialName("isUserSongOwner") val playingClipIsOwned: Boolean?,
    val playbackCause: PlaybackCause? = null,
) {
    companion object
}

package com.calvazo.android.common_analytics.managers

import kotlinx.serialization.Serializable

/**
 * Only songSessionId is required; every other field is nullable and may be absent from a playback
 * event.
 */
@Serializable
data class PlaybackAnalyticsContext(
    val songSessionId: String,
    val previousSongSessionId: String?,
    val startTime: Double?,
    val endTime: Double?,
    val playDuration: Double?,
    val isUserSongOwner: Boolean?,
) {
    companion object
}

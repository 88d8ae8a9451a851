/*
 * Analytics action names; with kotlinx.serialization each constant is written as its snake_case
 * SerialName, so AppLaunch goes out as "app_launch".
 */
package com.calvazo.android.common_analytics.managers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The action an analytics event reports; the SerialName is the name sent. */
@Serializable
enum class ActionName {
    @SerialName("app_launch") AppLaunch,
    @SerialName("app_background") AppBackground,
    @SerialName("app_foreground") AppForeground,
    @SerialName("app_close") AppClose,
    @SerialName("screen_visit") ScreenVisit,
    @SerialName("generation_started") GenerationStarted,
    @SerialName("generation_failed") GenerationFailed,
    @SerialName("song_start") SongStart,
    @SerialName("song_end") SongEnd,
    @SerialName("play_song") PlaySong,
    @SerialName("pause_song") PauseSong,
    @SerialName("seek_progress_bar_play_song") SeekProgressBarPlaySong,
    @SerialName("seek_progress_bar_pause_song") SeekProgressBarPauseSong,
}

/*
 * Holds everything the home screen draws as one immutable snapshot, and derives a three-way
 * playback status from two of its flags.
 */
package app.home

import com.calvazo.android.ui.screens.navigation.NavDestination

data class HomeUiState(
    val myUserAvatarUrl: String?,
    val myUserHandle: String? = null,
    val startedPlayingMusic: Boolean,
    val loading: Boolean = false,
    val nowPlayingTitle: String,
    val isPlaying: Boolean,
    val albumImageUrl: String,
    val artistName: String,
    val alertNumber: Int = 0,
    val selectedTabDestination: NavDestination.HomeNav,
    val topBarDisplay: NavDestination.HomeNav.ExploreScreenDestination,
    val showingV4Dialog: Boolean,
    val v4DialogType: V4DialogType,
    val hasUnreadNotifications: Boolean,
)

/** Where playback stands, as the home screen's play control reads it. */
enum class PlaybackStatus { NotStarted, Paused, Playing }

/** The playback status this state shows. */
val HomeUiState.status: PlaybackStatus
    get() = when {
        // Checked first, so with startedPlayingMusic false the result is NotStarted whatever
        // isPlaying says.
        !startedPlayingMusic -> PlaybackStatus.NotStarted
        // Reached only once music has started, so started but not playing maps to Paused.
        !isPlaying -> PlaybackStatus.Paused
        else -> PlaybackStatus.Playing
    }

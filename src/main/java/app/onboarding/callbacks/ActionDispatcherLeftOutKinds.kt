package app.onboarding.callbacks

// The action codes of ActionDispatcher other than 3 as they stood in the first commit. No code builds these codes,
// and they name screens, view models and members that exist nowhere (SettingsOverviewScreen, SettingsEasterScreen,
// SettingsAppearanceScreen, the onboarding song, video and DJ booth screens, ScratchActions, AppearanceViewModel,
// BillingViewModel.refreshCustomerInfo ...), so this file stays out of the build.

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavHostController
import appearance.AppearanceViewModel
import appearance.SettingsAppearanceScreen
import buttons.StableBottomButton
import com.google.android.gms.internal.measurement.OnboardingUsernameHandleScreen
import com.calvazo.android.ui.screens.onboarding.allow_notifications.AllowNotificationsScreen
import com.calvazo.android.ui.screens.onboarding.allow_notifications.AllowNotificationsViewModel
import com.calvazo.android.ui.screens.onboarding.username_handle.UsernameHandleViewModel
import com.calvazo.android.ui.screens.onboarding.whats_your_name.WhatsYourNameViewModel
import common.SettingsEasterScreen
import dj.BoothContent
import djbooth.OnboardingDjBoothOverlay
import easter.EasterViewModel
import kotlinx.coroutines.launch
import onboarding.OnboardingWhatsYourNameScreen
import scratch.ScratchActions
import settings.SettingsOverviewScreen
import settings.SettingsScratchScreen
import settings.SettingsSoundsIntensityScreen
import song.OnboardingSongViewModel
import songs.SongData
import sounds.SoundsIntensityState
import support.SettingsSupportLinkScreen
import supportform.SettingsSupportFormScreen
import supportform.SupportFormViewModel
import video.OnboardingVideoPlayer
import welcome.OnboardingSongScreen
import welcome.OnboardingWelcomeScreen

private fun leftOutCodes(first: Any?, second: Any?, action: Int, p1: Any?, p2: Any?) {
        when (action) {
            0 -> {
                val viewModel = first as AnalyticsViewModel
                val navController = second as NavHostController
                // p2 is ignored by every branch; p1 is the Composer in all branches except the
                // billing ones.
                val composer = p1 as Composer
                // The number passed to updateChangedFlags differs per screen and must stay matched
                // to that screen's parameter list, or recomposition skipping may be wrong.
                SettingsOverviewScreen(viewModel, navController, composer, updateChangedFlags(1))
            }
            1 -> {
                val viewModel = first as EasterViewModel
                val onBackClick = second as () -> Unit
                val composer = p1 as Composer
                SettingsEasterScreen(viewModel, onBackClick, composer, updateChangedFlags(9))
            }
            2 -> {
                val viewModel = first as AppearanceViewModel
                val onBackClick = second as () -> Unit
                val composer = p1 as Composer
                SettingsAppearanceScreen(viewModel, onBackClick, composer, updateChangedFlags(1))
            }
            4 -> { // purchase success
                val viewModel = first as BillingViewModel
                val refreshBillingData = second as () -> Unit
                // Loading is cleared first; the customer refresh runs asynchronously in the view
                // model scope, so refreshBillingData runs before it finishes.
                viewModel.setLoading(false)
                viewModel.viewModelScope.launch { viewModel.refreshCustomerInfo() }
                refreshBillingData()
            }
            5 -> {
                // This branch requires exactly Modifier.Companion, unlike branches 8, 11 and 13,
                // which accept any Modifier.
                val modifier = first as Modifier.Companion
                val onBackClick = second as () -> Unit
                val composer = p1 as Composer
                SettingsSupportLinkScreen(modifier, onBackClick, composer, updateChangedFlags(1))
            }
            6 -> {
                val viewModel = first as SupportFormViewModel
                val onBackClick = second as () -> Unit
                val composer = p1 as Composer
                SettingsSupportFormScreen(viewModel, onBackClick, composer, updateChangedFlags(1))
            }
            7 -> {
                val viewModel = first as AllowNotificationsViewModel
                val onBackClick = second as () -> Unit
                val composer = p1 as Composer
                AllowNotificationsScreen(viewModel, onBackClick, composer, updateChangedFlags(1))
            }
            8 -> {
                val modifier = first as Modifier
                val onBackClick = second as () -> Unit
                val composer = p1 as Composer
                SettingsScratchScreen(modifier, onBackClick, composer, updateChangedFlags(7))
            }
            9 -> {
                val viewModel = first as UsernameHandleViewModel
                val onBackClick = second as () -> Unit
                val composer = p1 as Composer
                OnboardingUsernameHandleScreen(viewModel, onBackClick, composer, updateChangedFlags(1))
            }
            10 -> {
                val viewModel = first as WhatsYourNameViewModel
                val onBackClick = second as () -> Unit
                val composer = p1 as Composer
                OnboardingWhatsYourNameScreen(viewModel, onBackClick, composer, updateChangedFlags(1))
            }
            11 -> {
                val modifier = first as Modifier
                val enabled = second as Boolean
                val composer = p1 as Composer
                StableBottomButton(modifier, enabled, composer, updateChangedFlags(7))
            }
            12 -> {
                val viewModel = first as OnboardingSongViewModel
                val onNextClicked = second as () -> Unit
                val composer = p1 as Composer
                OnboardingSongScreen(viewModel, onNextClicked, composer, updateChangedFlags(1))
            }
            13 -> {
                val modifier = first as Modifier
                val player = second as ExoPlayer
                val composer = p1 as Composer
                OnboardingVideoPlayer(modifier, player, composer, updateChangedFlags(55))
            }
            14 -> {
                val text = first as String
                // The click-sound callback takes one argument, unlike the other callbacks, which
                // take none.
                val playClickSound = second as (Any?) -> Unit
                val composer = p1 as Composer
                OnboardingWelcomeScreen(text, playClickSound, composer, updateChangedFlags(49))
            }
            15 -> {
                val songData = first as SongData
                val content = second as BoothContent
                val composer = p1 as Composer
                OnboardingDjBoothOverlay(songData, content, composer, updateChangedFlags(49))
            }
            16 -> {
                val state = first as SoundsIntensityState
                val onBackClick = second as () -> Unit
                val composer = p1 as Composer
                SettingsSoundsIntensityScreen(state, onBackClick, composer, updateChangedFlags(1))
            }
            else -> {
                val onNavigateToEasterEgg = first as () -> Unit
                val onBackClick = second as () -> Unit
                val composer = p1 as Composer
                ScratchActions(onNavigateToEasterEgg, onBackClick, composer, updateChangedFlags(7))
            }
        }
}

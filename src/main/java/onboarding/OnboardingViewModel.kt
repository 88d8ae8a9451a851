package onboarding

import androidx.lifecycle.ViewModel

/**
 * The view model of the settings scratch screen (NavComposableLambda variant 0 resolves it for
 * SettingsScratchScreenDestination). The first commit names it but holds neither it nor the screen's body, so it
 * holds nothing; Hilt's factory makes it through the default factory, as it is not in the app's view-model map.
 */
class OnboardingViewModel : ViewModel()

@file:JvmName("ResultKt")

package helpers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import onboarding.OnboardingViewModel

/**
 * The settings scratch screen (SettingsScratchScreenDestination, NavComposableLambda variant 0). The first commit
 * calls it but holds no body for it, so it is an empty page.
 */
@Composable
fun OnboardingScreen(viewModel: OnboardingViewModel) {
    // viewModel is never read; the page fills the space it gets and shows nothing.
    Box(Modifier.fillMaxSize())
}

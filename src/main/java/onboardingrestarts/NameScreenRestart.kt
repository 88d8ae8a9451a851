/*
 * Holds the name step's view model, callback and changed flags so the composer can rerun
 * WhatsYourNameScreen later with the same inputs.
 */
package onboardingrestarts

import androidx.compose.runtime.Composer
import app.util.ParcelAndComposeUtils
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel

/** Recomposes the name step with the arguments it had. */
class NameScreenRestart(
    private val viewModel: OnboardingWhatsYourNameViewModel?,
    private val onReadyForNextScreen: () -> Unit,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 is set on the stored changed flags before they go through L0.d_2.V.
        ParcelAndComposeUtils.WhatsYourNameScreen(viewModel, onReadyForNextScreen, composer, L0.d_2.V(changed or 1))
    }
}

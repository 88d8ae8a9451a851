package onboardingeffects

import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel
import com.calvazo.android.ui.screens.onboarding.whats_your_name.WhatsYourNameEffectCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The name step's effects while it is shown: a saved or skipped name goes to the next step. */
class ReadyEffect(
    private val viewModel: OnboardingWhatsYourNameViewModel?,
    private val onReadyForNextScreen: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow ends or the effect's scope is cancelled; with no view model it
        // returns at once.
        viewModel?.effectFlow?.collect(WhatsYourNameEffectCollector(onReadyForNextScreen))
    }
}

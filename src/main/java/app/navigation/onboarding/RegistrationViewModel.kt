/*
 * Registration view model exposing the shared event flow that onboarding code emits into and
 * NameNavHost collects; each construction reports a registration-complete event to Singular.
 */
package app.navigation.onboarding

import androidx.lifecycle.ViewModel
import analytics.AnalyticsManager
import app.tracking.MmpManager
import com.singular.sdk.Singular
import kotlinx.coroutines.flow.MutableSharedFlow

class RegistrationViewModel(
    val analyticsManager: AnalyticsManager,
    mmpManager: MmpManager,
) : ViewModel() {

    val eventFlow: MutableSharedFlow<OnboardingEvent> = MutableSharedFlow()

    init {
        Singular.event("sng_complete_registration")
    }
}

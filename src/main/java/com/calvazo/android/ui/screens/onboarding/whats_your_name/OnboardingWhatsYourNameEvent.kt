/*
 * Inputs to the name screen: save and skip clicks, typed name text and user updates, each a
 * tracking event under OnboardingWhatsYourName.
 */
package com.calvazo.android.ui.screens.onboarding.whats_your_name

import com.calvazo.android.common_networking.remote.session.User
import app.tracking.MethodTrackingEvent

sealed class OnboardingWhatsYourNameEvent(keepEventForAnalytics: Boolean = true) :
  MethodTrackingEvent(screen = "OnboardingWhatsYourName", keepEventForAnalytics = keepEventForAnalytics) {
  data class OnSaveClicked(val displayName: String) : OnboardingWhatsYourNameEvent()
  /**
   * Only this event passes false, so typed text is not kept for analytics.
   */
  data class OnDisplayNameInput(val displayName: String) :
    OnboardingWhatsYourNameEvent(keepEventForAnalytics = false)

  data object OnSkipClicked : OnboardingWhatsYourNameEvent()
  data class OnUserUpdated(val user: User?) : OnboardingWhatsYourNameEvent()
}

/*
 * The two effects that leave the name screen, after a saved name or a skip, tagged for tracking.
 */
package com.calvazo.android.ui.screens.onboarding.whats_your_name

import app.tracking.TrackingEvent

sealed class OnboardingWhatsYourNameEffect : TrackingEvent(screen = "OnboardingWhatsYourName") {
  data object OnNameSuccessfullySavedEffect : OnboardingWhatsYourNameEffect()
  data object SkipToNextScreenEffect : OnboardingWhatsYourNameEffect()
}

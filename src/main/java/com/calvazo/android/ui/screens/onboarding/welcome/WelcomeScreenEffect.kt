/*
 * The two navigation effects the welcome screen emits, each a tracking event with screen
 * WelcomeScreen.
 */
package com.calvazo.android.ui.screens.onboarding.welcome

import app.tracking.TrackingEvent

sealed class WelcomeScreenEffect : TrackingEvent(screen = "WelcomeScreen") {
  data object NavigateToLoginOptionsEffect : WelcomeScreenEffect()
  data object NavigateToSignUpOptionsEffect : WelcomeScreenEffect()
}

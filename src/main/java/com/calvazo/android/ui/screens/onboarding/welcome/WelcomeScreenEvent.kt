/*
 * Welcome screen clicks, sent as tracking events under screen Welcome with the tracking name left
 * null.
 */
package com.calvazo.android.ui.screens.onboarding.welcome

import app.tracking.MethodTrackingEvent

sealed class WelcomeScreenEvent(trackingName: String? = null) :
  MethodTrackingEvent(screen = "Welcome", trackingName = trackingName) {

  data object OnSignInClicked : WelcomeScreenEvent()

  data object OnSignUpClicked : WelcomeScreenEvent()
}

/*
 * One-shot outputs the login screen sends to the UI, each a tracking event tagged with the Login
 * screen and carrying the sign-up flag.
 */
package com.calvazo.android.ui.screens.onboarding.login

import app.tracking.TrackingEvent

sealed class LoginScreenEffect(
    trackingName: String? = null
) : TrackingEvent(
    trackingName = trackingName,
    screen = "Login"
) {
    data class OnOauthClicked(
        val isSignUp: Boolean,
        val redirectUrl: String
    ) : LoginScreenEffect()

    data class OnPhoneNumberClicked(
        val isSignUp: Boolean,
    ) : LoginScreenEffect()
}

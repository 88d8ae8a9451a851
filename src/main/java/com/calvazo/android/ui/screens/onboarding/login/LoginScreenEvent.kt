/*
 * User actions on the login screen that feed the view model; each tracks under the Login screen,
 * and OAuth clicks pass their provider string as the tracking method.
 */
package com.calvazo.android.ui.screens.onboarding.login

import app.tracking.MethodTrackingEvent

sealed class LoginScreenEvent(
    trackingName: String? = null,
    method: String? = null
) : MethodTrackingEvent(
    trackingName = trackingName,
    method = method,
    screen = "Login"
) {
    data class OnOauthClicked(
        val clerkMethod: String
    ) : LoginScreenEvent(method = clerkMethod)

    data object OnPhoneAuthClicked : LoginScreenEvent()
}

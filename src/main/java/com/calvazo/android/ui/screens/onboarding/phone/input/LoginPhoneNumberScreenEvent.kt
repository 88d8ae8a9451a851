/*
 * Lists the user actions on the phone-number login screen as MethodTrackingEvents under the screen
 * name "LoginPhoneNumber". Each one is kept for analytics unless it opts out, and the sign-up and
 * sign-in attempts attach the number as metadata.
 */
package com.calvazo.android.ui.screens.onboarding.phone.input

import app.ui.login.Country
import app.tracking.MethodTrackingEvent

sealed class LoginPhoneNumberScreenEvent(
    keepEventForAnalytics: Boolean = true,
    trackingName: String? = null,
    metadata: Map<String, String>? = null
) : MethodTrackingEvent(
    screen = "LoginPhoneNumber",
    trackingName = trackingName,
    keepEventForAnalytics = keepEventForAnalytics,
    metadata = metadata
) {

    /**
     * Passes keepEventForAnalytics as false, unlike every other event here, which keeps the
     * default of true.
     */
    data class OnPhoneNumberEnteredEvent(val phoneNumber: String) :
        LoginPhoneNumberScreenEvent(keepEventForAnalytics = false)

    data object DismissPhoneErrorDialog : LoginPhoneNumberScreenEvent()

    data class AttemptToSignUpWithPhoneNumberEvent(val phoneNumber: String) :
        LoginPhoneNumberScreenEvent(
            metadata = mapOf("phone_number" to phoneNumber)
        )

    data class AttemptToSignInWithPhoneNumberEvent(val phoneNumber: String) :
        LoginPhoneNumberScreenEvent(
            metadata = mapOf("phone_number" to phoneNumber)
        )

    /**
     * Carries no metadata, so the chosen country is not attached to the tracked event.
     */
    data class SetCountryEvent(val country: Country) : LoginPhoneNumberScreenEvent()
}

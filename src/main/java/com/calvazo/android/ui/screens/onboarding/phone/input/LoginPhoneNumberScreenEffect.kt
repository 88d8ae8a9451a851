/*
 * Defines the one-off outcomes that the phone-number login screen reports, each built as a
 * TrackingEvent under the screen name "LoginPhoneNumber" with no tracking name given.
 */
package com.calvazo.android.ui.screens.onboarding.phone.input

import app.tracking.TrackingEvent

sealed class LoginPhoneNumberScreenEffect(
    trackingName: String? = null,
    metadata: Map<String, String>? = null
) : TrackingEvent(trackingName, "LoginPhoneNumber", metadata) {

    data object PhoneNumberAlreadyExists : LoginPhoneNumberScreenEffect()

    data class OTPCodeRequestError(val phoneNumber: String) : LoginPhoneNumberScreenEffect(
        metadata = mapOf(
            "phone_number" to phoneNumber
        )
    )

    /**
     * Only the phone number goes into the tracking metadata; the sign-up and sign-in ids stay on
     * the object alone, and either may be null.
     */
    data class OnPhoneNumberSubmittedSuccessfully(
        val phoneNumber: String,
        val signUpId: String?,
        val signInId: String?
    ) : LoginPhoneNumberScreenEffect(
        metadata = mapOf(
            "phone_number" to phoneNumber
        )
    )

}

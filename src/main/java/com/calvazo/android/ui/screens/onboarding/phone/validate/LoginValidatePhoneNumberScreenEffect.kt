/*
 * Declares the one effect the verification screen emits, tracked under LoginValidatePhoneNumber,
 * with a flag for the sign-up flow.
 */
package com.calvazo.android.ui.screens.onboarding.phone.validate

import app.tracking.TrackingEvent

sealed class LoginValidatePhoneNumberScreenEffect private constructor(trackingName: String? = null) :
  TrackingEvent(trackingName, screen = "LoginValidatePhoneNumber") {

  data class OnPhoneCodeValidated(
    val isSignUpFlow: Boolean,
  ) : LoginValidatePhoneNumberScreenEffect()
}

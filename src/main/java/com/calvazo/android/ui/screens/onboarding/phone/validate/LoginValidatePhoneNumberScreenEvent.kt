/*
 * Events of the verification-code screen, each a method tracking event under
 * LoginValidatePhoneNumber, and kept for analytics unless told otherwise.
 */
package com.calvazo.android.ui.screens.onboarding.phone.validate

import app.tracking.MethodTrackingEvent

sealed class LoginValidatePhoneNumberScreenEvent(
  keepEventForAnalytics: Boolean = true,
  trackingName: String? = null,
) : MethodTrackingEvent(
  trackingName,
  screen = "LoginValidatePhoneNumber",
  keepEventForAnalytics = keepEventForAnalytics,
) {

  data object OnVerificationCodeErrorDialogDismissed : LoginValidatePhoneNumberScreenEvent()

  data class OnVerificationCodeSubmitted(
    val verificationCode: String,
  ) : LoginValidatePhoneNumberScreenEvent()

  /**
   * Keystroke-level code input passes keepEventForAnalytics = false, unlike the dismiss and submit
   * events.
   */
  data class OnVerificationCodeEnteredEvent(val verificationCode: String) :
    LoginValidatePhoneNumberScreenEvent(keepEventForAnalytics = false)
}

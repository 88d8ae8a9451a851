/*
 * Immutable verification-screen state: the loading flag, the typed SMS code and whether the error
 * dialog shows.
 */
package com.calvazo.android.ui.screens.onboarding.phone.validate

import app.tracking.MviState

data class LoginValidatePhoneNumberScreenState(
    val loading: Boolean = false,
    val smsCode: String = "",
    val showValidationErrorDialog: Boolean = false,
) : MviState

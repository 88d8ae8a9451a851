/*
 * Immutable snapshot the login screen renders, replaced by modified copies as the view model
 * handles events.
 */
package com.calvazo.android.ui.screens.onboarding.login

import login.AuthenticationItem
import app.tracking.MviState

data class LoginScreenState(
    val isSignUp: Boolean,
    val authLoading: Boolean = false,
    val authenticationOptions: List<AuthenticationItem>
) : MviState

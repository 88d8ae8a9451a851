/*
 * Name screen state: a loading flag, the typed display name, empty at start, and a nullable user.
 */
package com.calvazo.android.ui.screens.onboarding.whats_your_name

import com.calvazo.android.common_networking.remote.session.User
import app.tracking.MviState

data class OnboardingWhatsYourNameState(
  val loading: Boolean = false,
  val displayName: String = "",
  val user: User? = null,
) : MviState

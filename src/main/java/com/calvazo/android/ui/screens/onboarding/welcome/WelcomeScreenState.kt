/*
 * The welcome screen's only state, NoOp, since it holds no data.
 */
package com.calvazo.android.ui.screens.onboarding.welcome

import app.tracking.MviState

sealed interface WelcomeScreenState : MviState {

  data object NoOp : WelcomeScreenState
}

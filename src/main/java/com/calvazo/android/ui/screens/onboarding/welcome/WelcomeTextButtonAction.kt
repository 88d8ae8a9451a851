package com.calvazo.android.ui.screens.onboarding.welcome

/** The welcome screen's text button, for those who have an account: log in. */
class WelcomeTextButtonAction(private val viewModel: WelcomeScreenProcessor) : () -> Unit {
  /**
   * Each invoke sends one event, so a double tap sends it twice.
   */
  override fun invoke() = viewModel.sendEvent(WelcomeScreenEvent.OnSignInClicked)
}

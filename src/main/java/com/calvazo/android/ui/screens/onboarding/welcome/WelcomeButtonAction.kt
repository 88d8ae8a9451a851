package com.calvazo.android.ui.screens.onboarding.welcome

/** The welcome screen's main button: sign up. */
class WelcomeButtonAction(private val viewModel: WelcomeScreenProcessor) : () -> Unit {
  /**
   * Each invoke sends one event, so a double tap sends it twice.
   */
  override fun invoke() = viewModel.sendEvent(WelcomeScreenEvent.OnSignUpClicked)
}

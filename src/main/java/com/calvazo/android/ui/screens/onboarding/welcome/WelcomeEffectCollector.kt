/*
 * Maps each welcome-screen effect sent into this collector onto one of its two navigation
 * callbacks, so collecting the effect flow drives navigation.
 */
package com.calvazo.android.ui.screens.onboarding.welcome

import kotlinx.coroutines.flow.FlowCollector

class WelcomeEffectCollector(
  private val navigateToLoginOptions: () -> Unit,
  private val navigateToSignUpOptions: () -> Unit,
) : FlowCollector<WelcomeScreenEffect> {
  override suspend fun emit(value: WelcomeScreenEffect) {
    when (value) {
      WelcomeScreenEffect.NavigateToLoginOptionsEffect -> navigateToLoginOptions()
      WelcomeScreenEffect.NavigateToSignUpOptionsEffect -> navigateToSignUpOptions()
    }
  }
}

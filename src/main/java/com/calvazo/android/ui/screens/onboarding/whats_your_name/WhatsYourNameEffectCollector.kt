/*
 * Routes both name-screen effects, a saved name or a skip, to the same next-screen callback, so
 * saving and skipping navigate alike.
 */
package com.calvazo.android.ui.screens.onboarding.whats_your_name

import kotlinx.coroutines.flow.FlowCollector

class WhatsYourNameEffectCollector(private val onNavigateNext: () -> Unit) :
  FlowCollector<OnboardingWhatsYourNameEffect> {
  override suspend fun emit(value: OnboardingWhatsYourNameEffect) {
    when (value) {
      OnboardingWhatsYourNameEffect.OnNameSuccessfullySavedEffect -> onNavigateNext()
      OnboardingWhatsYourNameEffect.SkipToNextScreenEffect -> onNavigateNext()
    }
  }
}

/*
 * Turns welcome-screen clicks into navigation effects without changing state: each event emits
 * exactly one effect and the incoming state is returned as is, so it stays NoOp.
 */
package com.calvazo.android.ui.screens.onboarding.welcome

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.mvi.MviViewModel
import app.mvi.ProcessorFactory
import ui.WelcomeInitialState

class WelcomeScreenProcessor(processorFactory: ProcessorFactory) :
  MviViewModel<WelcomeScreenState, WelcomeScreenEvent, WelcomeScreenEffect>(
    WelcomeScreenState.NoOp,
    processorFactory = processorFactory,
  ) {

  /**
   * The mutable flow is not kept anywhere, so this read-only view only ever holds the initial
   * value.
   */
  val displayStateFlow = MutableStateFlow(WelcomeInitialState()).asStateFlow()

  override suspend fun process(
    state: WelcomeScreenState,
    event: WelcomeScreenEvent,
    emit: suspend (WelcomeScreenEffect) -> Unit,
  ): WelcomeScreenState {
    // Signing in and signing up lead to the same options screen, in its log-in or sign-up mode.
    val effect = when (event) {
      WelcomeScreenEvent.OnSignInClicked -> WelcomeScreenEffect.NavigateToLoginOptionsEffect
      WelcomeScreenEvent.OnSignUpClicked -> WelcomeScreenEffect.NavigateToSignUpOptionsEffect
    }
    emit(effect)
    return state
  }
}

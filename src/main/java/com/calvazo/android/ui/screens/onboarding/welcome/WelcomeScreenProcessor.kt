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
   * Display data is kept apart from the MVI state, which is always NoOp; this flow starts from
   * WelcomeInitialState and nothing here changes it.
   */
  val displayStateFlow = MutableStateFlow(WelcomeInitialState()).asStateFlow()

  override suspend fun process(
    state: WelcomeScreenState,
    event: WelcomeScreenEvent,
    emit: suspend (WelcomeScreenEffect) -> Unit,
  ): WelcomeScreenState {
    // Sign-up also leads to the login options screen.
    val effect = when (event) {
      WelcomeScreenEvent.OnSignInClicked -> WelcomeScreenEffect.NavigateToLoginOptionsEffect
      // NavigateToSignUpOptionsEffect is never emitted here.
      WelcomeScreenEvent.OnSignUpClicked -> WelcomeScreenEffect.NavigateToLoginOptionsEffect
    }
    emit(effect)
    return state
  }
}

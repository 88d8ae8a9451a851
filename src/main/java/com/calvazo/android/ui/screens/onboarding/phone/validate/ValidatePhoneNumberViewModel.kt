/*
 * Runs the phone code check screen: process turns each screen event into a new copy of the state.
 * The submit event starts the code check in viewModelScope and returns a loading state at once,
 * without waiting for the check to finish. signUpId and signInId are read from the navigation
 * route stored in the SavedStateHandle.
 */
package com.calvazo.android.ui.screens.onboarding.phone.validate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import app.auth.AuthManager
import app.mvi.MviViewModel
import app.mvi.ProcessorFactory

import coroutine.state.SessionConfigRepository

import com.calvazo.android.common_networking.remote.clerk.ClerkService
import com.calvazo.android.ui.screens.navigation.NavDestination

import kotlinx.coroutines.launch

class ValidatePhoneNumberViewModel(
    savedStateHandle: SavedStateHandle,
    processorFactory: ProcessorFactory,
    val clerkService: ClerkService,
    val authManager: AuthManager,
    val userSessionManager: SessionConfigRepository,
) : MviViewModel<LoginValidatePhoneNumberScreenState, LoginValidatePhoneNumberScreenEvent, LoginValidatePhoneNumberScreenEffect>(
    initialState = LoginValidatePhoneNumberScreenState(),
    processorFactory = processorFactory
) {

    /**
     * Parsed from the same route as signInId; it may be null.
     */
    val signUpId: String? = savedStateHandle.toRoute<NavDestination.Landing.ValidatePhoneNumberDestination>().signUpId

    val signInId: String? = savedStateHandle.toRoute<NavDestination.Landing.ValidatePhoneNumberDestination>().signInId

    override suspend fun process(
        state: LoginValidatePhoneNumberScreenState,
        event: LoginValidatePhoneNumberScreenEvent,
        setEffect: suspend (LoginValidatePhoneNumberScreenEffect) -> Unit
    ): LoginValidatePhoneNumberScreenState {
        return when (event) {
            is LoginValidatePhoneNumberScreenEvent.OnVerificationCodeEnteredEvent -> {
                state.copy(smsCode = event.verificationCode)
            }

            is LoginValidatePhoneNumberScreenEvent.OnVerificationCodeSubmitted -> {
                // Launched, not awaited, so process returns before the code is checked; any later
                // outcome can only reach the screen through setEffect.
                viewModelScope.launch {
                    verifyPhoneCode(
                        event = event,
                        setEffect = setEffect
                    )
                }
                state.copy(loading = true)
            }

            LoginValidatePhoneNumberScreenEvent.OnVerificationCodeErrorDialogDismissed -> {
                // Only hides the dialog; the entered smsCode and the loading flag are left as they
                // were.
                state.copy(showValidationErrorDialog = false)
            }
        }
    }

    /**
     * Builds a VerifyPhoneCodeEffectLambda from this view model, the event and setEffect, then
     * invokes it with viewModelScope.
     */
    private suspend fun verifyPhoneCode(
        event: LoginValidatePhoneNumberScreenEvent,
        setEffect: suspend (LoginValidatePhoneNumberScreenEffect) -> Unit,
    ) = VerifyPhoneCodeEffectLambda(this, event, setEffect)(viewModelScope)
}

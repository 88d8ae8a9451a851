package com.calvazo.android.ui.screens.onboarding.phone.input

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles side effects for the Login Phone Number screen in the onboarding phone flow.
 *
 * This handler processes the effects emitted after a phone number was submitted.
 */
class LoginPhoneNumberScreenEffectHandler(
    /**
     * Callback function to handle successful authentication.
     * @param PhoneNumberAuthPayload The payload containing authentication details.
     */
    private val onAuthPayload: (PhoneNumberAuthPayload) -> Unit,

    /**
     * Event sender to trigger events in the ViewModel.
     */
    private val eventSender: LoginPhoneNumberScreenViewModel,

    /**
     * Mutable state holding the current phone number.
     */
    private val phoneNumberState: MutableState<String>,
) : FlowCollector<LoginPhoneNumberScreenEffect> {
    override suspend fun emit(value: LoginPhoneNumberScreenEffect) {
        when (value) {
            is LoginPhoneNumberScreenEffect.OnPhoneNumberSubmittedSuccessfully -> {
                // Both IDs are passed through unchanged and may be null; choosing sign-in or
                // sign-up is left to the receiver of the payload.
                PhoneNumberAuthPayload(
                    signInId = value.signInId,
                    signUpId = value.signUpId,
                    phoneNumber = value.phoneNumber
                ).let {
                    onAuthPayload(it)
                }
            }

            // The number resent is read from the screen's current state, not from the effect, so
            // it must still hold the number that was submitted.
            LoginPhoneNumberScreenEffect.PhoneNumberAlreadyExists -> {
                // An already registered number is retried as a sign-in by sending an event back to
                // the view model instead of reporting an error.
                LoginPhoneNumberScreenEvent.AttemptToSignInWithPhoneNumberEvent(phoneNumberState.value).let {
                    eventSender.sendEvent(it)
                }
            }

            is LoginPhoneNumberScreenEffect.OTPCodeRequestError -> {
                // No action is taken for this effect.
            }

        }
    }
}

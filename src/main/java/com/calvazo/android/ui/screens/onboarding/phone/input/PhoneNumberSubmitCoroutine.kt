/*
 * Sends a sign-in request for the typed number and reports the result as screen effects, as a
 * suspend function value that takes a CoroutineScope. The full number joins the selected country
 * code and the typed digits. A success emits a submitted effect that carries the sign-in id, and a
 * failure emits an error effect. Loading is cleared afterwards whatever the outcome.
 */
package com.calvazo.android.ui.screens.onboarding.phone.input

import com.calvazo.android.common_networking.remote.clerk.PostSignUpPhoneResponse
import kotlinx.coroutines.CoroutineScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Response

class PhoneNumberSubmitCoroutine(
    private val viewModel: LoginPhoneNumberScreenViewModel,
    private val event: LoginPhoneNumberScreenEvent.AttemptToSignInWithPhoneNumberEvent,
    private val emitEffect: suspend (LoginPhoneNumberScreenEffect) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Plain concatenation, so a code of "+44" and input "7700900123" give "+447700900123".
        val phoneNumber = viewModel.stateFlow.value.selectedCountry.code + event.phoneNumber

        try {
            val response: Response<PostSignUpPhoneResponse> =
                viewModel.clerkService.signInPhone(phoneNumber = phoneNumber)

            if (response.isSuccessful) {
                // A successful response with an empty body emits no effect at all.
                response.body()?.let { result ->
                    emitEffect(LoginPhoneNumberScreenEffect.OnPhoneNumberSubmittedSuccessfully(
                        phoneNumber = phoneNumber,
                        signUpId = null,
                        signInId = result.response.id,
                    ))
                }
            } else {
                emitEffect(LoginPhoneNumberScreenEffect.OTPCodeRequestError(phoneNumber = phoneNumber))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emitEffect(LoginPhoneNumberScreenEffect.OTPCodeRequestError(phoneNumber = phoneNumber))
            // Only a thrown exception raises the error dialog; an unsuccessful HTTP response just
            // emits the error effect.
            viewModel.reduce { it.copy(showPhoneErrorDialog = true) }
        } finally {
            // Runs on every path, including after an exception, so the continue button is
            // re-enabled.
            viewModel.reduce { it.copy(loading = false) }
        }
    }
}

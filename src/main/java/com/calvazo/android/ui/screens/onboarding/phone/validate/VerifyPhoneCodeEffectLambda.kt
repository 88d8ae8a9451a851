/*
 * Sends a submitted code to verify the pending sign-up and sign-in held by the view model. When a
 * code is accepted, it stores the new session id, loads the session configuration and emits
 * OnPhoneCodeValidated. When a code is rejected or an exception is thrown, it raises the
 * error-dialog flag. The loading flag is cleared once the attempts end.
 */
package com.calvazo.android.ui.screens.onboarding.phone.validate

import kotlinx.coroutines.CoroutineScope
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The event must be OnVerificationCodeSubmitted, because both branches cast it to read the code.
 */
class VerifyPhoneCodeEffectLambda(
    private val viewModel: ValidatePhoneNumberViewModel,
    private val event: LoginValidatePhoneNumberScreenEvent,
    private val onEffect: suspend (LoginValidatePhoneNumberScreenEffect) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            if (viewModel.signUpId != null) {
                val result = viewModel.clerkService.attemptVerifyPhoneSignUp(
                    viewModel.signUpId!!,
                    (event as LoginValidatePhoneNumberScreenEvent.OnVerificationCodeSubmitted).verificationCode
                )

                // An unsuccessful response (a wrong or expired code) shows the validation dialog
                // and emits nothing.
                if (result.isSuccessful) {
                    viewModel.authManager.updateCreatedSessionId(
                        result.body()?.response?.createdSessionId
                    )
                    viewModel.userSessionManager.fetchSessionConfiguration()
                    onEffect.invoke(
                        LoginValidatePhoneNumberScreenEffect.OnPhoneCodeValidated(
                            isSignUpFlow = true
                        )
                    )
                } else {
                    viewModel.reduce { it.copy(showValidationErrorDialog = true) }
                }
            }
            // The sign-in attempt runs after the sign-up one, not instead of it
            if (viewModel.signInId != null) {
                val result = viewModel.clerkService.attemptVerifyPhoneSignIn(
                    viewModel.signInId!!,
                    (event as LoginValidatePhoneNumberScreenEvent.OnVerificationCodeSubmitted).verificationCode
                )

                if (result.isSuccessful) {
                    viewModel.authManager.updateCreatedSessionId(
                        result.body()?.response?.createdSessionId
                    )
                    viewModel.userSessionManager.fetchSessionConfiguration()
                    onEffect.invoke(
                        LoginValidatePhoneNumberScreenEffect.OnPhoneCodeValidated(
                            isSignUpFlow = false
                        )
                    )
                } else {
                    viewModel.reduce { it.copy(showValidationErrorDialog = true) }
                }
            }
        } catch (ex: Exception) {
            // Any exception, including a failed cast, is recorded and shown as a rejected code. An
            // exception in the sign-up attempt skips the sign-in attempt.
            FirebaseCrashlytics.getInstance().recordException(ex)
            viewModel.reduce { it.copy(showValidationErrorDialog = true) }
        } finally {
            // Runs after success, rejection and exception alike, so the spinner always ends.
            viewModel.reduce { it.copy(loading = false) }
        }
    }
}

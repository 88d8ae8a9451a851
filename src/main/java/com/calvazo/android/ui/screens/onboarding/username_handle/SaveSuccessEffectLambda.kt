package com.calvazo.android.ui.screens.onboarding.username_handle

import yc.N_2

/**
 * Runs after the profile update call responds. It refreshes the session user only on success, but
 * it emits the saved effect in every case.
 */
class SaveSuccessEffectLambda(
    private val viewModel: OnboardingUsernameHandleViewModel,
    private val onEffect: suspend (OnboardingUsernameHandleScreenEffect) -> Unit,
) : suspend (N_2<Unit>) -> Unit {

    override suspend fun invoke(response: N_2<Unit>) {
        // Refresh the session user only when the update call succeeded.
        if (response.a.b()) {
            viewModel.userSessionManager.fetchSessionConfiguration()
        }
        // This is reached whether or not the response succeeded, so the screen moves on even after
        // a failed update.
        onEffect(OnboardingUsernameHandleScreenEffect.OnUsernameHandleSuccessfullySaved)
    }
}

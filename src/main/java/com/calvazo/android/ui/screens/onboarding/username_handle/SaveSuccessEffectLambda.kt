package com.calvazo.android.ui.screens.onboarding.username_handle

import retrofit2.Response

/**
 * Runs after the profile update call responds. On success it refreshes the session user and emits
 * the saved effect; otherwise it reports the handle as taken.
 */
class SaveSuccessEffectLambda(
    private val viewModel: OnboardingUsernameHandleViewModel,
    private val onEffect: suspend (OnboardingUsernameHandleScreenEffect) -> Unit,
) : suspend (Response<Unit>) -> Unit {

    override suspend fun invoke(response: Response<Unit>) {
        // Refresh the session user only when the update call succeeded.
        if (response.raw().isSuccessful) {
            viewModel.userSessionManager.fetchSessionConfiguration()
            onEffect(OnboardingUsernameHandleScreenEffect.OnUsernameHandleSuccessfullySaved)
        } else {
            onEffect(OnboardingUsernameHandleScreenEffect.UserHandleWasTaken)
        }
    }
}

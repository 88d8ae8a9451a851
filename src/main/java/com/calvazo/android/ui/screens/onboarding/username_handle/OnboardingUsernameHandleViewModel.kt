package com.calvazo.android.ui.screens.onboarding.username_handle

import H0.t2_2
import H8.J_2
import Qb.Z_2
import Qb.e0_2
import Qb.t_2
import Qb.v_2
import androidx.lifecycle.U_2
import com.calvazo.android.common_networking.remote.entities.UpdateArtistProfileSpec
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import handlescreen.ScreenFlowHandler
import handlescreen.SessionUserCollector
import coroutine.state.SessionConfigRepository
import viewmodel.BaseViewModel
import app.mvi.ProcessorFactory

class OnboardingUsernameHandleViewModel(
    processorFactory: ProcessorFactory,
    val userSessionManager: SessionConfigRepository,
    val profilesService: ProfilesService,
) : BaseViewModel<OnboardingUsernameHandleScreenState, OnboardingUsernameHandleScreenEvent, OnboardingUsernameHandleScreenEffect>(
    OnboardingUsernameHandleScreenState(),
    processorFactory,
) {

    /**
     * The collection runs in the view model's scope, so it stops when the view model is cleared.
     */
    init {
        // Follow the session user for as long as the view model lives.
        val currentUser = userSessionManager.userState
        val userFlow = Z_2(currentUser)
        val collector = SessionUserCollector(this, null)
        val collected = J_2(3, userFlow, collector)
        val handler = ScreenFlowHandler(this, null, 0)
        e0_2.q(v_2(collected, handler), U_2.i(this))
    }

    override suspend fun reduce(
        state: OnboardingUsernameHandleScreenState,
        event: OnboardingUsernameHandleScreenEvent,
        onEffect: suspend (OnboardingUsernameHandleScreenEffect) -> Unit,
    ): OnboardingUsernameHandleScreenState {
        return when (event) {
            is OnboardingUsernameHandleScreenEvent.OnHandleInput -> {
                state.copy(userHandle = event.handle)
            }
            is OnboardingUsernameHandleScreenEvent.OnSaveClicked -> {
                val user = state.user
                // Fields the user is not editing are copied from the current session user so the
                // update does not overwrite them. Each falls back to an empty string when no user
                // is loaded yet.
                val spec = UpdateArtistProfileSpec(
                    user?.displayName ?: "",
                    event.handle,
                    user?.profileDescription ?: "",
                    user?.avatarImageUrl ?: "",
                )
                val request = profilesService.updateArtistProfile(spec)
                val onResponse = SaveSuccessEffectLambda(this, onEffect)
                val withEffect = J_2(3, request, onResponse)
                val handler = ScreenFlowHandler(this, null, 1)
                val handled = v_2(withEffect, handler)
                val completion = t2_2(this, null, 1)
                // The request is launched in the view model's scope and the reducer returns at
                // once. The loading flag set below is cleared only by the completion handler.
                e0_2.q(t_2(handled, completion), U_2.i(this))
                state.copy(isLoading = true)
            }
            OnboardingUsernameHandleScreenEvent.OnSkipClicked -> {
                onEffect(OnboardingUsernameHandleScreenEffect.OnSkipClicked)
                state
            }
            is OnboardingUsernameHandleScreenEvent.OnUserUpdated -> {
                // A null user resets the handle to an empty string. Any text typed before the user
                // update arrives is replaced.
                state.copy(
                    userHandle = event.user?.handle ?: "",
                    user = event.user,
                )
            }
            OnboardingUsernameHandleScreenEvent.OnErrorDialogDismissed -> {
                state.copy(errorDialogActive = false)
            }
        }
    }
}

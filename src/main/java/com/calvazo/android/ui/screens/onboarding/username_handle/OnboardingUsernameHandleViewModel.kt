/*
 * Keeps the handle screen's state and turns each event into the next state, starting network work
 * on the side. At construction it follows the session user for the view model's lifetime and feeds
 * it back as the cached user. process is a plain reducer for input, user updates and dialog
 * dismissal, and emits an effect for skip. Save builds an UpdateArtistProfileSpec from the cached
 * user plus the clicked handle and launches the update in viewModelScope.
 */
package com.calvazo.android.ui.screens.onboarding.username_handle

import H0.t2_2
import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.entities.UpdateArtistProfileSpec
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import handlescreen.ScreenFlowHandler
import handlescreen.SessionUserCollector
import coroutine.state.SessionConfigRepository
import app.mvi.MviViewModel
import app.mvi.ProcessorFactory
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class OnboardingUsernameHandleViewModel(
    processorFactory: ProcessorFactory,
    val userSessionManager: SessionConfigRepository,
    val profilesService: ProfilesService,
) : MviViewModel<OnboardingUsernameHandleScreenState, OnboardingUsernameHandleScreenEvent, OnboardingUsernameHandleScreenEffect>(
    OnboardingUsernameHandleScreenState(),
    processorFactory,
) {

    init {
        // Follow the session user for as long as the view model lives.
        val currentUser = userSessionManager.userState
        val userFlow = currentUser.asStateFlow()
        val collector = SessionUserCollector(this, null)
        val collected = userFlow.onEach(collector)
        val handler = ScreenFlowHandler(this, null, 0)
        // launchIn ties collection to viewModelScope, so it ends when that scope is cancelled;
        // upstream errors go to ScreenFlowHandler with argument 0.
        collected.catch(handler).launchIn(viewModelScope)
    }

    override suspend fun process(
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
                // Missing user fields become empty strings; for example, with user null the spec
                // carries only event.handle, the handle captured at click time rather than the
                // current state.userHandle.
                val spec = UpdateArtistProfileSpec(
                    user?.displayName ?: "",
                    event.handle,
                    user?.profileDescription ?: "",
                    user?.avatarImageUrl ?: "",
                )
                val request = profilesService.updateArtistProfile(spec)
                val onResponse = SaveSuccessEffectLambda(this, onEffect)
                val withEffect = request.onEach(onResponse)
                val handler = ScreenFlowHandler(this, null, 1)
                val handled = withEffect.catch(handler)
                val completion = t2_2(this, null, 1)
                handled.onCompletion(completion).launchIn(viewModelScope)
                // Returns before the request finishes; the response outcome reaches the screen
                // only through effects emitted by SaveSuccessEffectLambda.
                state.copy(loading = true)
            }
            OnboardingUsernameHandleScreenEvent.OnSkipClicked -> {
                onEffect(OnboardingUsernameHandleScreenEffect.OnSkipClicked)
                state
            }
            is OnboardingUsernameHandleScreenEvent.OnUserUpdated -> {
                // A null user sets the handle to an empty string.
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

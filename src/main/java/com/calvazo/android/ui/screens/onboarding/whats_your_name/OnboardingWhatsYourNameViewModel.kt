/*
 * Holds the onboarding name step's state, fills it from the signed-in user and saves the chosen
 * name through the profile service. init subscribes to session updates and turns each user into an
 * OnUserUpdated event. process is the reducer: it maps each event to the next state and sends
 * one-off effects to the screen through emit.
 */
package com.calvazo.android.ui.screens.onboarding.whats_your_name

import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.entities.UpdateArtistProfileSpec
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mvi.MviViewModel
import app.mvi.ProcessorFactory
import coroutine.state.SessionConfigRepository

class OnboardingWhatsYourNameViewModel(
    processorFactory: ProcessorFactory,
    private val userSessionManager: SessionConfigRepository,
    private val profilesService: ProfilesService,
) : MviViewModel<OnboardingWhatsYourNameState, OnboardingWhatsYourNameEvent, OnboardingWhatsYourNameEffect>(
    initialState = OnboardingWhatsYourNameState(),
    processorFactory = processorFactory,
) {
    init {
        // keep the state in sync with the signed-in user
        userSessionManager.observeSessionConfiguration()
            .flatMapMerge {
                // Each session configuration emission starts a new collection of userState, merged
                // with earlier ones. Any error reaches the empty catch and silently ends the whole
                // subscription.
                userSessionManager.userState
            }
            .onEach {
                sendEvent(
                    OnboardingWhatsYourNameEvent.OnUserUpdated(it),
                )
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    override suspend fun process(
        state: OnboardingWhatsYourNameState,
        event: OnboardingWhatsYourNameEvent,
        emit: suspend (OnboardingWhatsYourNameEffect) -> Unit,
    ): OnboardingWhatsYourNameState = when (event) {
        is OnboardingWhatsYourNameEvent.OnUserUpdated -> {
            // A null user yields an empty name, and every user update overwrites whatever has been
            // typed.
            state.copy(user = event.user, displayName = event.user?.displayName.orEmpty())
        }
        is OnboardingWhatsYourNameEvent.OnDisplayNameInput -> {
            state.copy(displayName = event.displayName)
        }
        is OnboardingWhatsYourNameEvent.OnSaveClicked -> {
            // when save is clicked, we'll update remotely..when that returns
            // we'll refresh the local data with the update
            profilesService.updateArtistProfile(
                UpdateArtistProfileSpec(
                    displayName = state.displayName,
                    handle = state.user?.handle.orEmpty(),
                    profileDescription = state.user?.profileDescription.orEmpty(),
                    avatarImageUrl = state.user?.avatarImageUrl.orEmpty(),
                ),
            )
                .onEach {
                    // Runs for each item the update flow emits. Refetching the session lets the
                    // init subscription bring the saved user back into state, then the screen is
                    // told the save succeeded. A failed request emits neither.
                    userSessionManager.fetchSessionConfiguration()
                    emit(OnboardingWhatsYourNameEffect.OnNameSuccessfullySavedEffect)
                }
                .catch { }
                .launchIn(viewModelScope)
            // The request runs in viewModelScope, so the state is returned unchanged at once,
            // without waiting for the save.
            state
        }
        is OnboardingWhatsYourNameEvent.OnSkipClicked -> {
            emit(OnboardingWhatsYourNameEffect.SkipToNextScreenEffect)
            state
        }
    }
}

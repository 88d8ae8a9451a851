/*
 * Turns screen events into new state and effects. Each event goes through process, which receives
 * the current state, may emit effects through sendEffect and returns the next state.
 */
package com.calvazo.android.ui.screens.onboarding.allow_notifications

import app.mvi.MviViewModel
import app.mvi.ProcessorFactory
import app.tracking.MviState

class OnboardingAllowNotificationsReducer(
    initialState: MviState,
    processorFactory: ProcessorFactory,
) : MviViewModel<OnboardingAllowNotificationsScreenState,
    OnboardingAllowNotificationsScreenEvent,
    OnboardingAllowNotificationsScreenEffect>(initialState, processorFactory) {
    override suspend fun process(
        prevState: OnboardingAllowNotificationsScreenState,
        event: OnboardingAllowNotificationsScreenEvent,
        sendEffect: suspend (OnboardingAllowNotificationsScreenEffect) -> Unit,
    ): OnboardingAllowNotificationsScreenState {
        return when (event) {
            OnboardingAllowNotificationsScreenEvent.RequestNotificationPermission -> {
                // The effect is emitted before the new state is returned. skipActionIsVisible
                // becomes true once the user has tapped Allow.
                sendEffect(OnboardingAllowNotificationsScreenEffect.RequestNotificationPermission)
                prevState.copy(
                    skipActionIsVisible = true,
                )
            }

            is OnboardingAllowNotificationsScreenEvent.OnNotificationPermissionResult -> {
                // Only a grant moves on. A denial (false) keeps the user on this screen with
                // permissionGranted false.
                if (event.isGranted) {
                    sendEffect(OnboardingAllowNotificationsScreenEffect.NavigateToNextScreen)
                }
                prevState.copy(
                    loading = false,
                    permissionGranted = event.isGranted,
                )
            }
        }
    }
}

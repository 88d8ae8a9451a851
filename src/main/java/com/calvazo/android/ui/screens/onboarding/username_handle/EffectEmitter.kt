/*
 * Collects username handle effects and calls onComplete for both the skip and the successful-save
 * effect, so either one ends the step the same way; a taken handle does nothing here.
 */
package com.calvazo.android.ui.screens.onboarding.username_handle

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles one-off effects by invoking the completion callback.
 */
class EffectEmitter(
    private val onComplete: () -> Unit,
) : FlowCollector<OnboardingUsernameHandleScreenEffect> {
    /**
     * The when covers every subclass of the sealed effect type, so a new effect needs a branch
     * here.
     */
    override suspend fun emit(value: OnboardingUsernameHandleScreenEffect) {
        when (value) {
            OnboardingUsernameHandleScreenEffect.OnSkipClicked -> {
                onComplete()
            }

            OnboardingUsernameHandleScreenEffect.OnUsernameHandleSuccessfullySaved -> {
                onComplete()
            }

            OnboardingUsernameHandleScreenEffect.UserHandleWasTaken -> {
                // nothing to do
            }
        }
    }
}

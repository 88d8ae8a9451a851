/*
 * Holds the name step's view model and state and, when called with the scaffold's inner padding
 * and a composer, composes the step's content inside that padding.
 */
package com.calvazo.android.ui.screens.onboarding.whats_your_name

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The name step's scaffold body (compiled form: padding, composer, changed). */
class WhatsYourNameBody(
    private val viewModel: OnboardingWhatsYourNameViewModel?,
    private val state: OnboardingWhatsYourNameState?,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // A null state falls back to a default OnboardingWhatsYourNameState; a null view model
        // throws at the !! as the content composes.
        val content: @Composable () -> Unit = {
            OnboardingWhatsYourNameContent(viewModel!!, state ?: OnboardingWhatsYourNameState(), innerPadding)
        }
        // The lambda runs with the given composer and 0 as its change flags, whatever changed
        // holds.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

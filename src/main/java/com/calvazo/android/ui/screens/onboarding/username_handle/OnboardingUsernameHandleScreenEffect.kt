/*
 * Defines the one-off effects of the username handle screen, each a tracking event tagged with the
 * screen OnboardingUsernameHandle.
 */
package com.calvazo.android.ui.screens.onboarding.username_handle

import app.tracking.TrackingEvent

/**
 * None of the three objects passes trackingName, so each keeps the null default.
 */
sealed class OnboardingUsernameHandleScreenEffect(
    trackingName: String? = null
) : TrackingEvent(
    trackingName = trackingName,
    screen = "OnboardingUsernameHandle"
) {
    data object OnUsernameHandleSuccessfullySaved : OnboardingUsernameHandleScreenEffect()

    data object OnSkipClicked : OnboardingUsernameHandleScreenEffect()

    data object UserHandleWasTaken : OnboardingUsernameHandleScreenEffect()
}

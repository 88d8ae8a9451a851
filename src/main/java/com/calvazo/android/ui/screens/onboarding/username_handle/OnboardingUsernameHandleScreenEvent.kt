/*
 * Lists the inputs and data updates the username handle screen reacts to, each a method tracking
 * event for screen OnboardingUsernameHandle.
 */
package com.calvazo.android.ui.screens.onboarding.username_handle

import app.tracking.MethodTrackingEvent

import com.calvazo.android.common_networking.remote.session.User

sealed class OnboardingUsernameHandleScreenEvent(
    keepEventForAnalytics: Boolean = true,
    trackingName: String? = null
) : MethodTrackingEvent(
    keepEventForAnalytics = keepEventForAnalytics,
    trackingName = trackingName,
    screen = "OnboardingUsernameHandle"
) {
    /**
     * Sets keepEventForAnalytics to false; every other event keeps the default of true.
     */
    data class OnHandleInput(val handle: String) : OnboardingUsernameHandleScreenEvent(keepEventForAnalytics = false)

    /**
     * The user may be null.
     */
    data class OnUserUpdated(val user: User?) : OnboardingUsernameHandleScreenEvent()

    data object OnSkipClicked : OnboardingUsernameHandleScreenEvent()

    /**
     * Carries the handle to save.
     */
    data class OnSaveClicked(val handle: String) : OnboardingUsernameHandleScreenEvent()

    data object OnErrorDialogDismissed : OnboardingUsernameHandleScreenEvent()
}

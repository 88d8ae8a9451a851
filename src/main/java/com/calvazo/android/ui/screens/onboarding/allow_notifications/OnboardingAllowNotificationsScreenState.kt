/*
 * Holds the screen's immutable state. Every flag starts false, and the reducer replaces the state
 * through copy.
 */
package com.calvazo.android.ui.screens.onboarding.allow_notifications

import app.tracking.MviState

data class OnboardingAllowNotificationsScreenState(
    val loading: Boolean = false,
    val permissionGranted: Boolean = false,
    val skipActionIsVisible: Boolean = false,
) : MviState

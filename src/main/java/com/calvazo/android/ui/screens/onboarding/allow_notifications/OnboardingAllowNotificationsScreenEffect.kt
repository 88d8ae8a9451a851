/*
 * Lists the one-shot actions the reducer asks the UI layer to perform. Each is a tracking event
 * tagged with this screen's name.
 */
package com.calvazo.android.ui.screens.onboarding.allow_notifications

import app.tracking.TrackingEvent

sealed class OnboardingAllowNotificationsScreenEffect(trackingName: String? = null) :
    TrackingEvent(trackingName = trackingName, screen = "OnboardingAllowNotifications") {
    data object RequestNotificationPermission : OnboardingAllowNotificationsScreenEffect()
    data object NavigateToNextScreen : OnboardingAllowNotificationsScreenEffect()
}

/*
 * Lists the inputs the reducer handles: the Allow tap and the permission result. Each is a method
 * tracking event tagged with this screen.
 */
package com.calvazo.android.ui.screens.onboarding.allow_notifications

import app.tracking.MethodTrackingEvent

sealed class OnboardingAllowNotificationsScreenEvent(trackingName: String? = null) :
    MethodTrackingEvent(trackingName = trackingName, screen = "OnboardingAllowNotifications") {
    data object RequestNotificationPermission : OnboardingAllowNotificationsScreenEvent()
    data class OnNotificationPermissionResult(val isGranted: Boolean) :
        OnboardingAllowNotificationsScreenEvent()
}

/*
 * Pairs a nullable notification list with a flag for unread notifications.
 */
package app.notifications

import com.calvazo.android.common_networking.remote.entities.NotificationsInner

data class InAppNotificationsState(
    val notifications: ArrayList<NotificationsInner>?,
    val hasUnreadNotifications: Boolean,
)

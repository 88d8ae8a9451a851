/*
 * Serializable payload pairing a notification timestamp string with its notification list.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding requires both keys.
 */
@Serializable
data class UserNotificationSchema (

  @SerialName("notified_at")
  val notifiedAt: String,
  val notifications: List<NotificationsInner>
)

/*
 * Maps a follow-notification JSON payload, with snake_case keys, to a Kotlin object through
 * kotlinx.serialization.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The defaults apply only when a key is missing; an explicit JSON null decodes to null because
 * these fields are nullable.
 */
@Serializable
data class NotificationFollowSchema(
    @Contextual val id: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("user_profiles") val userProfiles: List<MiniProfileSchema>,
    @SerialName("is_read") val isRead: Boolean?=false,
    @SerialName("notification_type") val notificationType: NotificationType?=NotificationType.follow,
    @SerialName("total_users") val totalUsers: Int?=-1
    ) {
    @Serializable
    enum class NotificationType(val value: String) {
        /**
         * Only the JSON string "follow" decodes to this constant.
         */
        @SerialName("follow") follow("follow")
    }
}

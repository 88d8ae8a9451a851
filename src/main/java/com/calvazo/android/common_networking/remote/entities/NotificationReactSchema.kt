/*
 * Describes a reaction notification, such as likes on a clip or playlist, decoded from snake_case
 * JSON through kotlinx.serialization, with the reacted-to content nested as
 * MiniClipOrPlaylistSchema.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults apply only when a key is absent; an explicit JSON null leaves isRead, notificationType
 * or totalUsers null.
 */
@Serializable
data class NotificationReactSchema(
    @Contextual
    val id: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("user_profiles")
    val userProfiles: List<MiniProfileSchema>,
    @SerialName("react_content")
    val reactContent: MiniClipOrPlaylistSchema,
    @SerialName("is_read")
    val isRead: Boolean? = false,
    @SerialName("notification_type")
    val notificationType: NotificationType? = NotificationType.clip_like,
    @SerialName("total_users")
    val totalUsers: Int? = -1,
) {
    /**
     * Constants are encoded by their names, not by value; value matches each name here.
     */
    @Serializable
    enum class NotificationType(val value: String) {
        clip_like("clip_like"),
        playlist_like("playlist_like"),
    }
}

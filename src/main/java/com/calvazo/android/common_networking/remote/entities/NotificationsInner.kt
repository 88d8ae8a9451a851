package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One notification of any type (follow, clip_like, clip_comment, comment_like, comment_reply,
 * playlist_like). The content fields name the clip or playlist it is about and are absent for a
 * follow.
 */
@Serializable
data class NotificationsInner(
    val id: String,
    @SerialName("notification_type")
    val notificationType: String,
    @SerialName("updated_at")
    val updatedAt: String,
    @SerialName("user_profiles")
    val userProfiles: List<MiniProfileSchema>? = null,
    @SerialName("content_id")
    val contentId: String? = null,
    @SerialName("content_title")
    val contentTitle: String? = null,
    @SerialName("content_image_url")
    val contentImageUrl: String? = null,
    @SerialName("is_read")
    val isRead: Boolean? = false,
)

/*
 * A profile's follower count; decodes to null when followers_count is absent.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileStatsSchema(
    @SerialName("followers_count")
    val followersCount: Int? = null,
)

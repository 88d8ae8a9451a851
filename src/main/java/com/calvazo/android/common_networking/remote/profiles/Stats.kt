/*
 * A profile's follower count, decoded from followers_count; a JSON null gives null.
 */
package com.calvazo.android.common_networking.remote.profiles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Stats(
    @SerialName("followers_count")
    val followersCount: Int?,
)

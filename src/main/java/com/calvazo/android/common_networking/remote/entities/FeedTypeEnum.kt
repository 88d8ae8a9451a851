/*
 * Feed type whose single constant serializes as, and carries value, "following".
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FeedTypeEnum(val value: String) {
    @SerialName("following")
    following("following")
}

/*
 * Serializable request body with a notification id list that defaults to empty, an all flag that
 * defaults to false, and an optional datetime string sent as before_datetime_utc.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReadNotificationsSpec(
    val ids: MutableList<String>? = arrayListOf(),
    val all : Boolean? = false,
    @SerialName("before_datetime_utc")
    val beforeDatetimeUtc: String? = null
)

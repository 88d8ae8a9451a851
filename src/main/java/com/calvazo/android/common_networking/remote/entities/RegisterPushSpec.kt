/*
 * Holds the single push token string sent when registering for push.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class RegisterPushSpec(
    val token: String,
)

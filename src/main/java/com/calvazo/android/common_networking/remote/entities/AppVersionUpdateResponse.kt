package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Version codes as text; the app compares them with its own to force or suggest an update.
 */
@Serializable
data class AppVersionUpdateResponse(
    @SerialName("force_version")
    val forceVersion: String? = null,
    @SerialName("warn_version")
    val warnVersion: String? = null
)

/*
 * Serializable holder for one nullable string, read from the JSON key param_name.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Meta(
    @SerialName("param_name")
    val paramName: String?,
)

/*
 * Wraps a captcha token under the captcha_token JSON key, defaulting to empty when absent.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserCheckSpec(
    @SerialName("captcha_token") val captchaToken: String? = ""
)

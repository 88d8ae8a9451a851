/*
 * Request body carrying the captcha type, sent as JSON key ctype.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckCaptchaRequest(
    @SerialName("ctype")
    val captchaType: String,
)

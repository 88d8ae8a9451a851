/*
 * Response telling whether a captcha is required; required must be present.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class CheckCaptchaResponse(
    val required: Boolean
)

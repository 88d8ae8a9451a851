// A stand-in for the hCaptcha SDK's listener (com.hcaptcha.sdk.tasks), which is not served here.
package com.hcaptcha.sdk.tasks

import com.hcaptcha.sdk.HCaptchaException

fun interface OnFailureListener {
    fun onFailure(e: HCaptchaException)
}

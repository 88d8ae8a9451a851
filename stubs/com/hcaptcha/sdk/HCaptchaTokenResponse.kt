// A stand-in for the hCaptcha SDK's token result (com.hcaptcha.sdk), which is not served here.
package com.hcaptcha.sdk

class HCaptchaTokenResponse(val tokenResult: String) {
    /** The real SDK stops the token's expiry timer here; this token never expires. */
    fun markUsed() {
    }
}

// A stand-in for the hCaptcha Android SDK (com.hcaptcha.sdk), which is not served here. It holds
// only the members the app calls. It shows no challenge: verifying hands every success listener a
// token made on the spot, which no server checks (the backend here never asks for a captcha).
package com.hcaptcha.sdk

import android.app.Activity
import com.hcaptcha.sdk.tasks.OnFailureListener
import com.hcaptcha.sdk.tasks.OnSuccessListener
import java.util.UUID

class HCaptcha private constructor() {
    private val successListeners = mutableListOf<OnSuccessListener<HCaptchaTokenResponse>>()
    private val failureListeners = mutableListOf<OnFailureListener>()

    fun setup(siteKey: String): HCaptcha = this

    fun addOnSuccessListener(listener: OnSuccessListener<HCaptchaTokenResponse>): HCaptcha {
        successListeners.add(listener)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): HCaptcha {
        failureListeners.add(listener)
        return this
    }

    fun removeOnSuccessListener(listener: OnSuccessListener<HCaptchaTokenResponse>?): HCaptcha {
        successListeners.remove(listener)
        return this
    }

    fun removeOnFailureListener(listener: OnFailureListener?): HCaptcha {
        failureListeners.remove(listener)
        return this
    }

    /**
     * Runs success listeners before returning, not after a challenge like the SDK; failure
     * listeners never run.
     */
    fun verifyWithHCaptcha(): HCaptcha {
        val response = HCaptchaTokenResponse("stand-in-" + UUID.randomUUID())
        successListeners.toList().forEach { it.onSuccess(response) }
        return this
    }

    companion object {
        @JvmStatic
        fun getClient(activity: Activity): HCaptcha = HCaptcha()
    }
}

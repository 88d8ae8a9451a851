// A stand-in for the hCaptcha SDK's listener (com.hcaptcha.sdk.tasks), which is not served here.
package com.hcaptcha.sdk.tasks

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

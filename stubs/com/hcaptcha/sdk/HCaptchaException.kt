// A stand-in for the hCaptcha SDK's error type (com.hcaptcha.sdk), which is not served here.
package com.hcaptcha.sdk

class HCaptchaException(message: String) : Exception(message)

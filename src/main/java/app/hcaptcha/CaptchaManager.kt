package app.hcaptcha

/**
 * Hands out a captcha token for a request the server asks one for.
 */
interface CaptchaManager {
    /**
     * A suspend function, so it can only be called from a coroutine.
     */
    suspend fun fetchToken(): String
}

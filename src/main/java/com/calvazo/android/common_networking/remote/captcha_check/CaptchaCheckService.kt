package com.calvazo.android.common_networking.remote.captcha_check

import com.calvazo.android.common_networking.remote.entities.CheckCaptchaRequest
import com.calvazo.android.common_networking.remote.entities.CheckCaptchaResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Asks whether an action needs a captcha token. Path:
 * - POST `c/check` (CheckCaptchaRequest) -> CheckCaptchaResponse
 */
interface CaptchaCheckService {

    /**
     * No leading slash, so the path resolves against the base URL's path. Error statuses return as
     * Response values.
     */
    @POST("c/check")
    suspend fun checkCaptchaIsRequired(
        @Body checkCaptchaRequest: CheckCaptchaRequest,
    ): Response<CheckCaptchaResponse>
}

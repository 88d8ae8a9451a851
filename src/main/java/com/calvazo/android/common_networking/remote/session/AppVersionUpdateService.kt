package com.calvazo.android.common_networking.remote.session

import Qb.h_2
import com.calvazo.android.common_networking.remote.entities.AppVersionUpdateRequest
import com.calvazo.android.common_networking.remote.entities.AppVersionUpdateResponse
import retrofit2.http.Body
import retrofit2.http.POST
import yc.N_2

interface AppVersionUpdateService {
    /**
     * Because this is a POST with a body, HTTP caches never serve a stale update check.
     */
    @POST("app_version_update/")
    fun checkAppVersionUpdate(
        @Body appVersionUpdateRequest: AppVersionUpdateRequest,
    ): h_2<N_2<AppVersionUpdateResponse>>
}

/*
 * Declares one Retrofit POST that sends the app version request as its body.
 */
package com.calvazo.android.common_networking.remote.session

import kotlinx.coroutines.flow.Flow
import com.calvazo.android.common_networking.remote.entities.AppVersionUpdateRequest
import com.calvazo.android.common_networking.remote.entities.AppVersionUpdateResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

interface AppVersionUpdateService {
    /**
     * The raw Response comes back in a Flow, so callers check isSuccessful before reading the
     * update reply.
     */
    @POST("app_version_update/")
    fun checkAppVersionUpdate(
        @Body appVersionUpdateRequest: AppVersionUpdateRequest,
    ): Flow<Response<AppVersionUpdateResponse>>
}

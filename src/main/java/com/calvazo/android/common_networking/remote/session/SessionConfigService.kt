package com.calvazo.android.common_networking.remote.session

import retrofit2.Response
import retrofit2.http.GET

/**
 * The signed-in user's session configuration. Path:
 * - GET `session/` -> GetSessionConfigResponseEntity
 */
interface SessionConfigService {

    /**
     * Suspends until the reply arrives. Check the Response status before reading its body.
     */
    @GET("session/")
    suspend fun getSessionConfiguration(): Response<GetSessionConfigResponseEntity>
}

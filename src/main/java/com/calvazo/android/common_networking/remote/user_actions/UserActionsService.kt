/*
 * Declares two user-action endpoints: a suspend action check and a Flow-based bot check.
 */
package com.calvazo.android.common_networking.remote.user_actions

import com.calvazo.android.common_networking.remote.entities.UserCheckSpec
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface UserActionsService {
    /**
     * As a suspend call, network failures throw, while HTTP error codes come back inside the
     * Response.
     */
    @POST("user_actions/action_check/")
    suspend fun userActionsApiActionCheck(): Response<Boolean>

    @POST("user_actions/user_check/")
    fun userActionsApiIsBotCheck(@Body userCheckSpec: UserCheckSpec): Flow<Response<Unit>>
}

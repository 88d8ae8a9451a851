/*
 * Declares Retrofit endpoints for user settings, account deletion, terms acceptance, phone number
 * updates and listening history, each returning a Flow of a raw Response.
 */
package com.calvazo.android.common_networking.remote.user

import com.calvazo.android.common_networking.remote.entities.DeleteAccountSpec
import com.calvazo.android.common_networking.remote.entities.UpdateUserPhoneReq
import com.calvazo.android.common_networking.remote.entities.UserConfigSchema
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserService {

    /**
     * The body is typed Any, so the converter serializes whatever object the caller passes by its
     * runtime type.
     */
    @POST("user/update_user_config/")
    fun userApiUpdateUserConfig(
        @Body body: Any,
    ): Flow<Response<Unit>>

    @POST("user/user_config/")
    fun userApiUserConfig(
        @Body body: Any,
    ): Flow<Response<UserConfigSchema>>

    @POST("user/delete-account/")
    fun userApiDeleteUserAccount(
        @Body deleteAccountSpec: DeleteAccountSpec,
    ): Flow<Response<Unit>>

    @POST("user/accept_custom_mode_tos/")
    fun userApiAcceptCustomModeTos(): Flow<Response<Unit>>

    @POST("user/update_phone_number/")
    fun userApiUpdatePhoneNumber(@Body updateUserPhoneReq: UpdateUserPhoneReq): Flow<Response<Unit>>

    /**
     * Typed Unit, so any response body is discarded.
     */
    @GET("user/clip_listen_history/")
    fun userApiGetUserPlayHistory(): Flow<Response<Unit>>
}

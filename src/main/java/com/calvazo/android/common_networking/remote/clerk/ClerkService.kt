package com.calvazo.android.common_networking.remote.clerk

import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The sign-in service's frontend API, relative to its base URL. Bodies are form-urlencoded; the
 * long-lived client token travels in the Authorization header both ways.
 *
 * - GET  v1/client: the current client with its sessions
 * - POST v1/client/sign_ins: OAuth start (strategy, redirect_url) or phone sign-in (identifier);
 *   a phone sign-in sends the SMS code
 * - GET  v1/client/sign_ins/{id}?rotating_token_nonce=: the sign-in after the OAuth redirect
 * - POST v1/client/sign_ins/{id}/attempt_first_factor (strategy, code)
 * - POST v1/client/sign_ups: phone sign-up (phone_number), which sends the SMS code, or the
 *   transfer of an OAuth sign-in without an account (transfer)
 * - POST v1/client/sign_ups/{id}/attempt_verification (strategy, code)
 * - POST v1/client/sessions/{id}/tokens: a fresh session JWT
 */
interface ClerkService {
    /**
     * The provider sends the user back to redirect_url, and MainActivity reads
     * rotating_token_nonce from that link.
     */
    @FormUrlEncoded
    @POST("v1/client/sign_ins")
    suspend fun signInOauth(
        @Field("strategy") oauthStrategy: String,
        @Field("redirect_url") redirectUrl: String,
    ): Response<ClerkOauthResponseEntity>

    /**
     * The nonce from the redirect goes in the query string to fetch the finished sign-in.
     */
    @GET("v1/client/sign_ins/{id}")
    suspend fun getSignInOauth(
        @Path("id") signInId: String,
        @Query("rotating_token_nonce") signInRedirectRequest: String,
    ): Response<GetSignInResponse>

    /**
     * transfer defaults to true. This turns an OAuth sign-in without an account into a sign-up.
     */
    @FormUrlEncoded
    @POST("v1/client/sign_ups")
    suspend fun postTransferOauthSignUp(
        @Field("transfer") transfer: Boolean = true,
    ): Response<PostAttemptVerifyPhoneSignUpResponse>

    /**
     * Sends no body; the session id in the path alone yields a fresh JWT.
     */
    @POST("v1/client/sessions/{id}/tokens")
    suspend fun postSessionIdForJwt(@Path("id") sessionId: String): Response<PostSessionTokenResponseEntity>

    /**
     * Not suspend. Retrofit can return a Flow only through a call adapter that supports it.
     */
    @GET("v1/client")
    fun getClientFlow(): Flow<Response<GetClerkClientResponseEntity>>

    @FormUrlEncoded
    @POST("v1/client/sign_ups")
    suspend fun signUpPhone(@Field("phone_number") phoneNumber: String): Response<PostSignUpPhoneResponse>

    /**
     * Same path as the OAuth start, but keyed by identifier. It shares its reply type with phone
     * sign-up.
     */
    @FormUrlEncoded
    @POST("v1/client/sign_ins")
    suspend fun signInPhone(@Field("identifier") phoneNumber: String): Response<PostSignUpPhoneResponse>

    /**
     * strategy defaults to phone_code, so callers pass only the id and code.
     */
    @FormUrlEncoded
    @POST("v1/client/sign_ups/{id}/attempt_verification")
    suspend fun attemptVerifyPhoneSignUp(
        @Path("id") signUpId: String,
        @Field("code") code: String,
        @Field("strategy") strategy: String = "phone_code",
    ): Response<PostAttemptVerifyPhoneSignUpResponse>

    @FormUrlEncoded
    @POST("v1/client/sign_ins/{id}/attempt_first_factor")
    suspend fun attemptVerifyPhoneSignIn(
        @Path("id") signInId: String,
        @Field("code") code: String,
        @Field("strategy") strategy: String = "phone_code",
    ): Response<PostAttemptFirstFactorPhoneSignInResponse>
}

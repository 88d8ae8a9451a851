/*
 * Adds the stored bearer value as the Authorization header on each request; until setJwtAuthToken
 * is called that header is empty.
 */
package com.calvazo.android.common_networking.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class SunoAuthHeaderInterceptor() : Interceptor {
    private var jwtAuthorizationToken = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        val sentRequest = chain.request().newBuilder()
            .header("Authorization", jwtAuthorizationToken)
            .build()

        return chain.proceed(sentRequest)
    }

    fun setJwtAuthToken(authToken: String) {
        // The prefix is added here, so passing abc stores "Bearer abc".
        jwtAuthorizationToken = "Bearer $authToken"
    }
}

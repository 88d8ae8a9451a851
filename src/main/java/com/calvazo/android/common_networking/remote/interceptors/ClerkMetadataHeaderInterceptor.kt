/*
 * Forces Content-Type to form-urlencoded on every request, replacing any value already set, and
 * otherwise forwards the request unchanged.
 */
package com.calvazo.android.common_networking.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class ClerkMetadataHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Content-Type", "application/x-www-form-urlencoded")
            .build()

        return chain.proceed(request)
    }
}

/*
 * Passes each request through unchanged and returns the response exactly as received, without
 * touching headers or body.
 */
package com.calvazo.android.common_networking.remote.interceptors

import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Response

class JsonPrettyPrinterInterceptor() : Interceptor {
    private val json = Json { prettyPrint = true }


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        return response
    }
}

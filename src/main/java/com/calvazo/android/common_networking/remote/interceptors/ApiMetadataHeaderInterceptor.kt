/*
 * Stamps every outgoing request with an anonymous id, a JSON Content-Type and a fixed client
 * header, then stores any session-id header from the response before handing it back. Because
 * header() replaces existing values, a Content-Type set by the caller is overwritten.
 */
package com.calvazo.android.common_networking.remote.interceptors

import app.prefs.AnalyticsIdManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class ApiMetadataHeaderInterceptor(private val analyticsIdManager: AnalyticsIdManager) :
    Interceptor {
    /**
     * This is read through value on each call, so a request carries the id that is current when it
     * is sent; a null id goes out as the text "null".
     */
    private val anonymousIdStateFlow = analyticsIdManager.anonymousId

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request =
            original.newBuilder().header("anonymous-id", anonymousIdStateFlow.value ?: "null")
                .header("Content-Type", "application/json")
                .header("x-suno-client", "Android prerelease-4nt180t 1.7.4").build()
        val response = chain.proceed(request)

        // runBlocking holds the network thread until setSessionId finishes, so the new id is saved
        // before the caller gets the response.
        response.headers["session-id"]?.let { newSessionId ->
            runBlocking {
                analyticsIdManager.setSessionId(newSessionId)
            }
        }

        return response
    }
}

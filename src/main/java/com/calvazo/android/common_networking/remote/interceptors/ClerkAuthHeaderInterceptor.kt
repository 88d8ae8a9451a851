/*
 * Sends the in-memory long-lived token as the Authorization header and adopts any different
 * Authorization value the server returns. The token starts empty, so requests carry an empty
 * header until a token is set or received.
 */
package com.calvazo.android.common_networking.remote.interceptors

import app.prefs.PrefsDataStoreManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class ClerkAuthHeaderInterceptor(private val prefsDataStoreManager: PrefsDataStoreManager) :
    Interceptor {
    private var longLivedAuthToken = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        // This is captured before proceeding, so the check below compares against the value this
        // request actually sent.
        val originalToken = longLivedAuthToken;
        val sentRequest = chain.request().newBuilder()
            .header("Authorization", longLivedAuthToken)
            .build()

        val response = chain.proceed(sentRequest)

        val newToken = response.headers["Authorization"]

        // A returned token equal to the sent one skips the persisted write; an absent header
        // leaves the token unchanged.
        if (newToken != null && newToken != originalToken) {
            setLongLivedAuthToken(newToken)
        }

        return response;
    }

    // Keeps the token in memory and persists it
    fun setLongLivedAuthToken(authToken: String) {
        // The field is updated first, then the call blocks until the persisted write completes.
        runBlocking {
            longLivedAuthToken = authToken
            prefsDataStoreManager.setLongLivedAuthToken(authToken)
        }
    }
}

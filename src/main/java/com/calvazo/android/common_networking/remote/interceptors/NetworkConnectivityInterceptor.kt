/*
 * Checks connectivity before every call and, when offline while the app's lifecycle state is
 * Foreground, shows a blocking error dialog. The request is sent either way, so the dialog only
 * informs the user and never stops or replaces the call.
 */
package com.calvazo.android.common_networking.remote.interceptors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.lifecycle.Foreground
import app.lifecycle.LifecycleEventSink
import errordialog.ErrorDialogManagerImpl
import errordialog.ErrorDialogMessage
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectivityInterceptor(
    private val context: Context,
    private val topLevelErrorManager: ErrorDialogManagerImpl,
    private val appLifecycleManager: LifecycleEventSink
) : Interceptor {
    /**
     * This returns false when there is no active network or no capabilities for it. Otherwise it
     * returns true only if the active network declares the internet capability, which does not
     * prove traffic actually gets through.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
        return activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Only show the dialog while the app is in the foreground
        if (!isNetworkAvailable() && appLifecycleManager.state.value is Foreground) {
            // The calling network thread waits until showErrorDialog returns before the request
            // proceeds. The connectivity check runs first, so the lifecycle state is read only
            // when offline.
            runBlocking {
                topLevelErrorManager.showErrorDialog(
                    ErrorDialogMessage(
                        "Whoops",
                        "Seems like there might be something wrong with your network",
                        {}
                    )
                )
            }
        }

        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest)

        return response
    }
}

package app.network

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the device is online, from the system's default network. */
class NetworkStatusTracker(context: Context) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** true when a default network comes up, false when it goes; the callback lives while collected. */
    val networkStatus: Flow<Boolean> = callbackFlow {
        val callback = ConnectivityCallback(channel)
        // Only the default network is followed. With no network at registration nothing is sent
        // until one comes up.
        connectivityManager.registerDefaultNetworkCallback(callback)
        // The flow stays open until its collector cancels, and then the callback is unregistered,
        // so none outlives its collection.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}

package app.network

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.SendChannel

/** Sends true to [status] when the network is available and false when it is lost. */
class ConnectivityCallback(private val status: SendChannel<Boolean>) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // trySend never suspends the system callback; if the channel is closed the result is
        // dropped.
        status.trySend(true)
    }

    override fun onLost(network: Network) {
        status.trySend(false)
    }
}

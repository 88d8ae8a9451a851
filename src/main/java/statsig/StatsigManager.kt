package statsig

import android.app.Application
import android.util.Log
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigUser

/**
 * Feature flags from Statsig. Until the SDK has started every flag reads false, and when its
 * server cannot be reached the flags keep their defaults, so the app runs the same without it.
 */
class StatsigManager {

    /**
     * Starts the SDK for an anonymous user; the answer arrives in the background.
     */
    fun initialize(application: Application) {
        // A failure to start is only logged; every flag then reads false.
        try {
            Statsig.initializeAsync(application, "client-YOUR_STATSIG_CLIENT_KEY", newUser(null, null))
        } catch (e: Exception) {
            Log.w("StatsigManager", "Statsig did not start", e)
        }
    }

    fun isFeatureEnabled(name: String): Boolean {
        // Nothing is read from the SDK before it has started.
        return Statsig.isInitialized() && Statsig.checkGate(name)
    }

    /**
     * An empty id stands for a signed-out user and is sent as no id at all.
     */
    fun updateUser(userId: String, email: String?) {
        // User changes made before the SDK has started are dropped, not queued.
        if (!Statsig.isInitialized()) return
        Statsig.updateUserAsync(newUser(userId.ifEmpty { null }, email))
    }

    private fun newUser(userId: String?, email: String?): StatsigUser {
        return StatsigUser(userId).apply {
            this.email = email
            appVersion = "1.7.4"
        }
    }
}

package push

import android.app.Application
import android.content.Context
import com.braze.Braze

/**
 * Ties push notifications to the signed-in user. Braze registers this device with Firebase
 * Messaging itself (see the Braze config); this names the user the device's pushes go to.
 */
class PushNotificationManager {
    /**
     * Holds the Application from initialize, never an Activity.
     */
    private var context: Context? = null

    /**
     * Must run before setUserId; ids set earlier are dropped, not queued.
     */
    fun initialize(application: Application) {
        context = application
    }

    /**
     * An empty id (signed out) leaves the last user in place; before initialize nothing is sent.
     */
    fun setUserId(userId: String) {
        val context = context ?: return
        if (userId.isNotEmpty()) {
            Braze.getInstance(context).changeUser(userId)
        }
    }
}

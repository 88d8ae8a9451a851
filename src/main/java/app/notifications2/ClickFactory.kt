package app.notifications2

import android.content.Context

/** Opens the system page where the user allows this app's notifications. */
fun interface ClickFactory {
    fun openNotificationSettings(context: Context)
}

package app.settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * App helpers R8 gathered under this name (its library members are Hilt's view-model factory:
 * callers point at N7.s_2.k). Other areas add their own members here.
 */
object MediaSurface {
    /**
     * Whether the app may post notifications: the POST_NOTIFICATIONS grant from Android 13, the
     * app's notification setting before that.
     */
    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
}

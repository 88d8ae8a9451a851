package app.settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * App helpers R8 gathered under this name, and its library members: Hilt's view-model factory
 * (createHiltViewModelFactory, as N7.s_2.k) under the names the settings graph calls. Other areas add
 * their own members here.
 */
object MediaSurface {
    /**
     * resolveKey and createFactory make the same call and return the same kind of factory.
     */
    @JvmStatic
    fun resolveKey(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory = N7.s_2.k(owner, composer)

    @JvmStatic
    fun createFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory = N7.s_2.k(owner, composer)

    /**
     * Whether the app may post notifications: the POST_NOTIFICATIONS grant from Android 13, the
     * app's notification setting before that.
     */
    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 (API 33), posting needs the POST_NOTIFICATIONS runtime grant.
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            // Before Android 13 there is no runtime grant, but the user can still switch the app's
            // notifications off in settings.
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
}

/*
 * Holds the deep-link, push-notification and MmpManager instances passed in; it adds no behaviour
 * itself.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import deeplink.DeferredDeepLinkManager
import app.tracking.MmpManager
import push.PushNotificationManager

class MainViewModel(
    val deepLinkManager: DeferredDeepLinkManager,
    val pushNotificationManager: PushNotificationManager,
    val mmpManager: MmpManager) : ViewModel()

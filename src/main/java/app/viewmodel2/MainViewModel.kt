package app.viewmodel2

import androidx.lifecycle.ViewModel
import app.deeplink.DeepLinkManager
import app.mmp.MmpManager
import app.push.PushNotificationManager

/**
 * As a ViewModel, it keeps these managers across activity configuration changes.
 */
class MainViewModel(
    val deepLinkManager: DeepLinkManager,
    val pushNotificationManager: PushNotificationManager,
    val mmpManager: MmpManager) : ViewModel()

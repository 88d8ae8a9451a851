package app.main

import app.lifecycle.AppLifecycleEvent
import app.lifecycle.Foreground

/**
 * MainViewModel's step for app lifecycle events: back in front, the session JWT is refreshed at
 * once rather than at the next turn of the background refresh.
 */
class NotificationLoader(private val viewModel: MainViewModel) : suspend (AppLifecycleEvent) -> Unit {
    override suspend fun invoke(event: AppLifecycleEvent) {
        // Launch, Background and Close are ignored; every Foreground refreshes, however short its
        // elapsed time.
        if (event is Foreground) {
            viewModel.authManager.refreshJwt()
        }
    }
}

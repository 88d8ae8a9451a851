/*
 * Forwards the URI to the view model's deferred deep-link manager.
 */
package app.viewmodel2

import android.net.Uri

suspend inline fun handleDeepLink(manager: MainViewModel, uri: Uri) {
    manager.deepLinkManager.handle(uri)
}

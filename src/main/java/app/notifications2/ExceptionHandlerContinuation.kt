/*
 * Sends a caught exception to the crash reporter returned by getCrashlytics.
 */
package app.notifications2

import app.onboarding.screens.getCrashlytics

internal fun handleException(caller: Any, exception: Throwable) {
    getCrashlytics().recordException(exception)
}

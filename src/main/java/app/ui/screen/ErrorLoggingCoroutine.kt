/*
 * Reports the throwable to Firebase Crashlytics as a non-fatal exception and returns without
 * rethrowing.
 */
package app.ui.screen

import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun errorLoggingCoroutine(
    exception: Throwable,
    viewModel: ProfileViewModel,
) {
    FirebaseCrashlytics.getInstance().recordException(exception)
}

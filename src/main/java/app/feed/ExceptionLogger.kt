/*
 * Forwards any throwable to Crashlytics as a non-fatal exception report.
 */
package app.feed

import app.onboarding.screens.getCrashlytics

fun ExceptionLogger(caller: Any, exception: Throwable) {
    getCrashlytics().recordException(exception)
}

/*
 * Callback that sends every exception it receives to Crashlytics through getCrashlytics, matching
 * an (Exception) -> Unit signature.
 */
package app.onboarding.callbacks

import app.onboarding.screens.getCrashlytics
import androidx.compose.animation.AnimatedContentScope as ErrorCaller

class ExceptionLogger(private val caller: ErrorCaller, private val id: Int) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        getCrashlytics().recordException(exception)
    }
}

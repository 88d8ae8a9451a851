/*
 * Reports each failure passed to run to Firebase Crashlytics as a non-fatal exception.
 */
package app.clip

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class ExceptionLoggerJob(private val viewModel: SongDetailViewModel) {

	fun run(failure: Throwable) {
		FirebaseCrashlytics.getInstance().recordException(failure)
	}
}

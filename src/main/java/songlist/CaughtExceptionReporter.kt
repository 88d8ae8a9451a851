/*
 * Records a caught throwable through the crash reporter that getCrashlytics returns.
 */
package songlist

import app.onboarding.screens.getCrashlytics

internal suspend fun reportCaughtException(caller: SongListViewModel, exception: Throwable) {
    getCrashlytics().recordException(exception)
}

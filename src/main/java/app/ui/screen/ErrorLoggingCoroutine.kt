package app.ui.screen

import app.player.CrashReporter

suspend fun errorLoggingCoroutine(
    exception: Throwable,
    viewModel: ProfileViewModel,
) {
    // The view model is taken but not used; only the exception is reported.
    CrashReporter.getInstance().recordException(exception)
}

package app.discover

import app.onboarding.screens.getCrashlytics

/** Records an error from one of the view model's streams; that stream then ends. */
fun handleAppException(viewModel: DiscoverViewModel, t: Throwable) {
    // Recording is all that happens here; the feed state is left as it was.
    getCrashlytics().recordException(t)
}

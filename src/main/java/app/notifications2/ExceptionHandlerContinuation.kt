package app.notifications2

/**
 * The caller is ignored; every error goes to the shared MediaManager reporter.
 */
internal fun handleException(caller: Any, exception: Throwable) {
    MediaManager.instance.reportError(exception)
}

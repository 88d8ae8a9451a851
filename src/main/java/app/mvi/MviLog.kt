package app.mvi

import logcat.logcat

/**
 * Writes one MVI trace line (event, state or effect) to logcat, tagged with the source's class.
 */
internal fun log(source: Any, message: String) = source.logcat { message }

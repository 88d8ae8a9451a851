/*
 * Forwards log events to logcat under one fixed tag, sending error, warning and debug levels to
 * the matching Log calls.
 */
package app.settings2

import android.util.Log
import logging.LogEvent
import logging.LogLevel
import logging.LogSink

object AndroidLogSink : LogSink {
    override fun write(log: LogEvent) {
        val message = log.message
        // Any other level is dropped without output.
        when (log.level) {
            LogLevel.ERROR -> Log.e("AndroidLog", "message=$message")
            LogLevel.WARNING -> Log.w("AndroidLog", "message=$message")
            LogLevel.DEBUG -> Log.d("AndroidLog", "message=$message")
            else -> Unit
        }
    }
}

package app.playback

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Writes the playback classes' debug lines under one tag. */
class PlaybackLogger(private val tag: String) {
    /**
     * message is always evaluated, whatever the log level.
     */
    fun d(message: () -> String) {
        Log.d(tag, message())
    }

    fun e(error: Throwable) {
        // error.message may be null; the stack trace is still logged.
        Log.e(tag, error.message, error)
    }
}

val logger = PlaybackLogger("Playback")

/** Logs an error of the flow and ends it, instead of failing its collector. */
fun <T> Flow<T>.catchLog(logger: PlaybackLogger): Flow<T> = catch { logger.e(it) }

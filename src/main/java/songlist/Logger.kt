package songlist

import android.util.Log

/** Log lines of the song list's requests. */
internal object logger {
    /**
     * Both functions write to the Android log; e also attaches the exception's stack trace.
     */
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun e(tag: String, exception: Throwable) {
        Log.e(tag, exception.message, exception)
    }
}

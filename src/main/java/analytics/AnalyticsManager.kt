package analytics

import com.calvazo.android.common_analytics.managers.ActionName

/** The app's analytics events; [AnalyticsManager2] builds each one and hands it to Segment. */
interface AnalyticsManager {
    fun trackScreenVisit(screenName: String?)

    fun trackGenerationStarted(lyricsInput: String?, styleInput: String?)

    fun trackGenerationFailed(message: String?)

    /** An MVI event: [rule] is the method it names, [extras] its metadata as JSON, [source] the screen. */
    fun trackMethodEvent(eventName: String, rule: String?, extras: String?, source: String)

    /** An MVI effect, with its metadata as JSON and the screen it came from. */
    fun trackStringEvent(effectName: String, extras: String?, source: String)

    /**
     * The default applies only to Kotlin callers, and overriding implementations cannot declare a
     * different one.
     */
    fun trackPlayback(action: ActionName, interval: Interval? = null)

    /** A new song session for [clipId]: later playback events carry its id and the one before it. */
    fun startSongSession(clipId: String, cause: PlaybackCause, isOwned: Boolean)

    /** Ends the current song session, [pauseInterval] being its last stretch of play. */
    fun trackSongSessionEnd(pauseInterval: Interval, cause: PlaybackCause)
}

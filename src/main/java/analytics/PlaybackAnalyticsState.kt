/*
 * Snapshot of the current song session that playback events copy into their context.
 */
package analytics

data class PlaybackAnalyticsState(
    val songSessionId: String,
    val previousSongSessionId: String?,
    val playingClipId: String?,
    val playingClipIsOwned: Boolean?,
    val playbackCause: PlaybackCause? = null,
)

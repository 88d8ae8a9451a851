/*
 * Immutable snapshot of the clip queue and playback progress that the controller publishes.
 * currentClip returns the clip at nowPlayingClipIndex, or null when the queue is empty or the
 * index falls outside 0..size-1.
 */
package app.playback

import app.model.LocalClipData

data class MediaPlayerState(
    val startedPlayingMusic: Boolean = false,
    val nowPlayingClipIndex: Int = 0,
    val localClipDataQueue: List<LocalClipData> = listOf(),
    val isPlaying: Boolean = false,
    val playTimeStamp: Long = 0,
    val percentageComplete: Float = 0f
){
    fun currentClip(): LocalClipData?{
        return if (localClipDataQueue.isNotEmpty() && nowPlayingClipIndex >= 0 && nowPlayingClipIndex <= localClipDataQueue.size - 1 ) {
            localClipDataQueue[nowPlayingClipIndex]
        } else {
            null
        }

    }
}

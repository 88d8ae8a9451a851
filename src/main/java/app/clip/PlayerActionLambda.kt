package app.clip

import app.playback.MediaPlayerState

/**
 * A player control of the full-screen player's pages ([kind]): 0 a tap and 4 the play button
 * toggle playing, 1 a double tap starts the song again, 2 and 5 go to the next song, 3 to the one
 * before.
 */
class PlayerActionLambda(private val holder: PlayerHolder, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val manager = holder.mediaManager
        val state: MediaPlayerState = manager.state.value
        when (kind) {
            0, 4 -> manager.setPlayWhenReady(!state.isPlaying)
            1 -> manager.seekTo(0L)
            // The index is clamped at 0, so on the first song (index 0) this plays index 0 again
            // instead of asking for -1.
            3 -> manager.playClipAt(maxOf(0, state.nowPlayingClipIndex - 1))
            else -> manager.skipToNextClip()
        }
    }
}

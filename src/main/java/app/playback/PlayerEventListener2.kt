/*
 * Listens to player callbacks and copies player facts into MediaPlaybackController's state flow.
 * Item changes and position jumps set nowPlayingClipIndex from the controller's exoPlayer, and
 * isPlaying changes are mirrored as they arrive. Jumps and item transitions also refresh progress
 * through updateProgress. When playback ends, the listener moves on to the next item.
 */
package app.playback

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

internal class PlayerEventListener2(private val playbackController: MediaPlaybackController): Player.Listener{
    override fun onEvents(player: Player, events: Player.Events) {
        // event 11: position discontinuity, event 1: media item transition
        if (events.contains(11) || events.contains(1)){
            // The index is read from the controller's exoPlayer, not from the player argument.
            val index = playbackController.exoPlayer.currentMediaItemIndex
            do {
                val currentState = playbackController.state.value
            } while (!playbackController.state.compareAndSet(currentState, currentState.copy(nowPlayingClipIndex = index)))
        }


        // event 4: playback state changed
        if (events.contains(4)){
            val playbackState = player.playbackState
            // state 3: ready
            if (playbackState == 3){
                // Play-when-ready is set to whether the player is already playing, so a player
                // that becomes ready while paused stays paused.
                playbackController.setPlayWhenReady(player.isPlaying)
            }

            // state 4: ended
            if (playbackState == 4){
                // On ended, the player seeks to its next item, if it has one.
                player.seekToNext()
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        do {
            val currentState = playbackController.state.value
        } while (!playbackController.state.compareAndSet(currentState, currentState.copy(isPlaying = isPlaying)))
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        val position = newPosition.positionMs

        // Example: a jump to 15000 in a 60000 ms item gives 0.25.
        playbackController.updateProgress(position, playbackController.exoPlayer.duration)
    }

    override fun onMediaItemTransition(item: MediaItem?, reason: Int) {
        if (playbackController.exoPlayer.currentMediaItem != null){
            do {
                val currentState = playbackController.state.value
            } while (!playbackController.state.compareAndSet(currentState, currentState.copy(nowPlayingClipIndex = playbackController.exoPlayer.currentMediaItemIndex)))

            // Progress is reset to position 0 for the new item, which gives 0 whenever the
            // duration is nonzero.
            playbackController.updateProgress(0L, playbackController.exoPlayer.duration)
        }

    }
}

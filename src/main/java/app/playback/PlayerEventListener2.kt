package app.playback

import A7.G0_2
import c3.G_2
import c3.S_2
import c3.T_2
import c3.U_2
import c3.V_2
import j3.D_2

internal class PlayerEventListener2(private val playbackController: MediaPlaybackController): T_2{
    override fun r0(player: V_2, events: S_2) {
        // event 11: position discontinuity, event 1: media item transition
        if (events.a(11) || events.a(1)){
            val index = (playbackController.exoPlayer as D_2).H()
            // Compare-and-set retry: the update is applied to whatever state is current, so
            // concurrent writers are not overwritten.
            do {
                val currentState = playbackController.state.value
            } while (!playbackController.state.i(currentState, currentState.copy(nowPlayingClipIndex = index)))
        }


        // event 4: playback state changed
        if (events.a(4)){
            val playbackState = player.e()
            // state 3: ready
            if (playbackState == 3){
                // Once ready, the controller re-applies the player's own play-when-ready flag so
                // play or pause stays consistent.
                playbackController.setPlayWhenReady(player.E())
            }

            // state 4: ended
            if (playbackState == 4){
                // On ended, P() is called on the player; what follows depends on the player.
                player.P()
            }
        }
    }

    override fun s0(isPlaying: Boolean) {
        do {
            val currentState = playbackController.state.value
        } while (!playbackController.state.i(currentState, currentState.copy(isPlaying = isPlaying)))
    }

    override fun Y(
        reason: Int,
        oldPosition: U_2,
        newPosition: U_2
    ) {
        val position = newPosition.f

        // Progress is recomputed from the new position and the current duration after every
        // discontinuity.
        playbackController.updateProgress(position, (playbackController.exoPlayer as D_2).K())
    }

    override fun M(item: G_2?, reason: Int) {
        // Only when the transition leaves a current item; progress then restarts at zero for the
        // new clip.
        if ((playbackController.exoPlayer as G0_2).p0() != null){
            do {
                val currentState = playbackController.state.value
            } while (!playbackController.state.i(currentState, currentState.copy(nowPlayingClipIndex = (playbackController.exoPlayer as D_2).H())))

            playbackController.updateProgress(0L, (playbackController.exoPlayer as D_2).K())
        }

    }
}

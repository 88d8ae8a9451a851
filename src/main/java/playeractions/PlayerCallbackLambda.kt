package playeractions

import app.clip.PlayerHolder

/** The slider's seek on a player page ([kind] 3): to [fraction] of the song, as far as the player knows its length. */
class PlayerCallbackLambda(private val holder: PlayerHolder, private val kind: Int) : (Float) -> Unit {
    override fun invoke(fraction: Float) {
        val manager = holder.mediaManager
        val state = manager.state.value
        // Length from progress: 30000 at 0.25 gives 120000, so fraction 0.5 seeks to 60000; before
        // any progress, every seek goes to 0.
        val duration = if (state.percentageComplete > 0f) (state.playTimeStamp / state.percentageComplete).toLong() else 0L
        manager.seekTo((fraction * duration).toLong())
    }
}

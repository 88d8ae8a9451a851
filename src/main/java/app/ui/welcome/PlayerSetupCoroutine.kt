package app.ui.welcome

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CoroutineScope

public class PlayerSetupCoroutine(
    @JvmField public val context: Context,
    @JvmField public val `exteranl$viewHolder`: PlayerView,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Builds the player, sets repeat mode 2 (all), queues the bundled asset, prepares and plays it
     * before attaching, so the view receives a player that is already set up.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val exoplayerBuilder: ExoPlayer = ExoPlayer.Builder(context).build()
        exoplayerBuilder.setRepeatMode(2)
        exoplayerBuilder.setMediaItem(MediaItem.fromUri("asset:///aura-playlist-medium.mp4"))
        exoplayerBuilder.prepare()
        exoplayerBuilder.play()
        `exteranl$viewHolder`.setPlayer(exoplayerBuilder)
    }
}

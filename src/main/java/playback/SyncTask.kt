package playback

import androidx.media3.common.Player
import app.playback.MediaPlaybackController
import com.calvazo.android.media.PlaybackMediaLibraryService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Copies the player's position into the media manager's state twice a second while it plays, so
 * the elapsed time and the progress bar move.
 */
class SyncTask(
    private val player: Player,
    private val service: PlaybackMediaLibraryService,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Ends when the scope is cancelled; delay throws on cancel, so a waiting loop stops at
        // once.
        while (scope.isActive) {
            if (player.isPlaying) {
                (service.mediaManager as MediaPlaybackController).updateProgress(player.currentPosition, player.duration)
            }
            // Outside the if, so a paused player is polled every 500 ms rather than in a busy
            // loop.
            delay(500L)
        }
    }
}

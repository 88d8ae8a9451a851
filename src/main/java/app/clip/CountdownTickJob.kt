/*
 * Copies one playback state snapshot into the view model's UI state: queue, playing flag, clip
 * index, progress and a minutes:seconds timestamp.
 */
package app.clip

import app.playback.MediaPlayerState
import kotlinx.coroutines.flow.update
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class CountdownTickJob(private val viewModel: SongDetailViewModel) {

	suspend fun run(tick: MediaPlayerState) {
		viewModel.uiState.update {
			it.copy(
				songList = tick.localClipDataQueue,
				isPlaying = tick.isPlaying,
				currentSongIndex = tick.nowPlayingClipIndex,
				timestamp = String.format(
					Locale.getDefault(),
					"%02d:%02d",
					TimeUnit.MILLISECONDS.toMinutes(tick.playTimeStamp),
					TimeUnit.MILLISECONDS.toSeconds(tick.playTimeStamp) - TimeUnit.MINUTES.toSeconds(
						TimeUnit.MILLISECONDS.toMinutes(tick.playTimeStamp)
					)
				),
				progress = tick.percentageComplete
			)
		}
	}
}
